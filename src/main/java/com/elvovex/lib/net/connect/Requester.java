package com.elvovex.lib.net.connect;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.account.access.Member;

/** Invitation request. */
public interface Requester extends RemoteBlockStore {

	/** Requests a block of invitations. */
	public void request(Callback callback, long start, long count, Member timeStamp, Time continueAfterVersions, boolean keepOpen);
	
}
