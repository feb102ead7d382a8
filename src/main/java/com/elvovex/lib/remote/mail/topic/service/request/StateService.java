/*
 * Declares the three state queries on top of RemoteBlockStore. Each takes a callback and a
 * limitFrom/limitTo window: one takes an audience id, one a key list and one a member with an
 * account id.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface StateService extends RemoteBlockStore {

	//------- query -------

    public void sendState(Callback callback, long limitFrom, long limitTo, AudienceId memberId);

    /**
     * The implementation writes every list element as an AudienceId and reads the list's size
     * directly, so the list must not be null.
     */
    public void sendList(Callback callback, long limitFrom, long limitTo, KeyList list);

    public void sendFlags(Callback callback, long limitFrom, long limitTo, Member member, AccountId accountId);
}
