/*
 * Declares the shown query: a callback, a limitFrom/limitTo window, two optional members, an
 * account id and a tri-state visible flag where null is allowed.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface ShownService extends RemoteBlockStore {

	//------- query -------

	public void send(Callback callback, long limitFrom, long limitTo, Member shownBy, Member shownTo, AccountId accountId, Boolean visible);

}
