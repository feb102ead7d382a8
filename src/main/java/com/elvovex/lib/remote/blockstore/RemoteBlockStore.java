/*
 * Declares block-store operations that answer through a Callback, plus a setter for the id of the
 * calling thread's next request. The two load defaults only forward: the range form goes to
 * getRangeFlagged, and the session form goes to queryStatusFlagged with the identity inherited
 * through AuthStateWriter.
 */
package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.AuthStateWriter;

public interface RemoteBlockStore extends AuthStateWriter {
    /**
     * Affects only the next request sent from the calling thread.
     */
    void setRequestId(long id);

    void ping(Callback callback);

    void getRange(Callback callback, long fromId, long toId);

    void putBlock(Callback callback, long processId, long daoId, Rank rank);

    void putSetting(Callback callback, long appId, long settingId, Payload settings, boolean retrieve);

    void updateRange(Callback callback, long fromId, long toId, Member member);

    void updateRangeFlagged(Callback callback, long fromId, long toId, Member filter, boolean pictureLoader);

    void getRangeFlagged(Callback callback, long fromId, long toId, boolean pictureLoader);

    void putObjects(Callback callback, KeyList keys);

    void putObjectsFlagged(Callback callback, KeyList keys, boolean pictureLoader);

    void queryStatus(Callback callback, Key key);

    void queryStatusFlagged(Callback callback, Key key, boolean pictureLoader);

    void queryEntry(Callback callback, Key key);

    /** Same as getRangeFlagged. */
    default void load(Callback callback, long fromId, long toId, boolean pictureLoader) {
        // The flag is forwarded as the loaders flag, so success may wait for deferred pictures.
        getRangeFlagged(callback, fromId, toId, pictureLoader);
    }

    /**
     * Loads the entry of the member signed in through the given store, i.e. of this store's
     * identity, as queryStatusFlagged.
     */
    default void load(Callback callback, Store session, boolean pictureLoader) {
        // The session argument is not read; the lookup key is getIdentity(), which is null when
        // there is no authentication.
        queryStatusFlagged(callback, getIdentity(), pictureLoader);
    }
}
