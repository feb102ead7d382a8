/*
 * Declares the entry query on top of the RemoteBlockStore contract: a callback, a
 * limitFrom/limitTo window, an optional audience range and an account id.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface EntryService extends RemoteBlockStore {

	//------- query -------

	public void send(Callback callback, long limitFrom, long limitTo, AudienceId range, AccountId accountId);
	
}
