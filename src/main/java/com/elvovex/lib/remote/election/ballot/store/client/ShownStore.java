package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Block store interface implemented by the "shown" store.
 */
public interface ShownStore extends RemoteBlockStore {
	
	/**
	 * Sends the member for the given key. The resulting object is delivered to the callback.
	 */
	public void putMember(Callback callback, Key electId, Member member);
}
