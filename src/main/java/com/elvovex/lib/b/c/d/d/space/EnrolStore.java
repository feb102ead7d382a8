package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.suid.KeyList;

public interface EnrolStore extends RemoteBlockStore {

	/** Sets the timeout of the next request sent by the calling thread, as setRequestId. */
	default void setTimeout(long milliseconds) {
		setRequestId(milliseconds);
	}

	/** Loads the enrolments of the given keys, as putObjects. */
	default void load(Callback callback, KeyList keys) {
		putObjects(callback, keys);
	}

	/** Loads the enrolments of the member in the range, as updateRange. */
	default void loadRange(Callback callback, long from, long until, Member member) {
		updateRange(callback, from, until, member);
	}

}
