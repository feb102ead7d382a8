package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.suid.KeyList;

public interface SheetStore extends RemoteBlockStore {
	public void saveList(Callback callback, long index, long count, KeyList keys);
	public void save(Callback callback, long index, long count, Category category);

	/** Sets the timeout of the next request sent by the calling thread, as setRequestId. */
	default void setTimeout(long milliseconds) {
		setRequestId(milliseconds);
	}

	/** Loads the entry of the key, as queryEntry. */
	default void load(Callback callback, com.elvovex.lib.suid.Key key) {
		queryEntry(callback, key);
	}

	/** Loads the entries of the keys, as putObjects. */
	default void load(Callback callback, KeyList keys) {
		putObjects(callback, keys);
	}

	/** Loads the entries in the range, as getRange. */
	default void loadRange(Callback callback, long from, long until) {
		getRange(callback, from, until);
	}

	/** Same as save. */
	default void loadRange(Callback callback, long from, long until, Category category) {
		save(callback, from, until, category);
	}

	/** Same as saveList. */
	default void loadRange(Callback callback, long from, long until, KeyList keys) {
		saveList(callback, from, until, keys);
	}
}
