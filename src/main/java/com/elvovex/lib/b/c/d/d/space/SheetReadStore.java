package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.KeyList;

public interface SheetReadStore extends RemoteBlockStore {

	/** Sets the timeout of the next request sent by the calling thread, as setRequestId. */
	default void setTimeout(long milliseconds) {
		setRequestId(milliseconds);
	}

	/** Loads the entry of the key, as queryEntry. */
	default void load(Callback callback, Key key) {
		queryEntry(callback, key);
	}

	/** Loads the entries of the keys, as putObjectsFlagged. */
	default void load(Callback callback, KeyList keys, boolean loaders) {
		putObjectsFlagged(callback, keys, loaders);
	}

	/** Loads the entries in the range, as getRangeFlagged. */
	default void loadRange(Callback callback, long from, long until, boolean loaders) {
		getRangeFlagged(callback, from, until, loaders);
	}

	/** Loads every entry, as getRange over the whole range. */
	default void loadAll(Callback callback) {
		getRange(callback, 0L, Long.MAX_VALUE);
	}

}
