package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface SheetWriteStore extends RemoteBlockStore {
	public void write(Callback callback, long index, long count, Category category);

	/** Sets the timeout of the next request sent by the calling thread, as setRequestId. */
	default void setTimeout(long milliseconds) {
		setRequestId(milliseconds);
	}

	/** Sends one ticket and loads its entry, as queryEntry. */
	default void write(Callback callback, com.elvovex.lib.suid.Key ticket) {
		queryEntry(callback, ticket);
	}

	/** Sends the tickets and loads their entries, as putObjects. */
	default void write(Callback callback, com.elvovex.lib.suid.KeyList tickets) {
		putObjects(callback, tickets);
	}

	/** Loads the entries of the member in the range, as updateRange. */
	default void loadRange(Callback callback, long from, long until, com.elvovex.lib.account.access.Member member) {
		updateRange(callback, from, until, member);
	}

	/** Same as write(callback, from, until, category). */
	default void loadRange(Callback callback, long from, long until, Category category) {
		write(callback, from, until, category);
	}
}
