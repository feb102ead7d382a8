package com.elvovex.lib.net.connect;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.account.access.Member;

/**
 * Connection interface.
 */
public interface Connector extends RemoteBlockStore {

	/** Requests a block of connections. */
	public void connect(Callback callback, long start, long count, Member timeStamp, Time continueAfterVersions, Boolean accepted, boolean download);

}
