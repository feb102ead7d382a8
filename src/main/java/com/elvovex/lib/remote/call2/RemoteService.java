package com.elvovex.lib.remote.call2;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyable;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * A remote service interface.
 *
 */
public interface RemoteService extends Session, Authentication {

    /**
     * The callback receives the reply object on success, or the error when sending or the remote
     * call fails.
     */
    public void request(Callback callback, Key key, Member initiator, String value);

    /**
     * Same as request with a Key; the keyable must be a Key (or null).
     */
    default void request(Callback callback, Keyable key, Member initiator, String value) {
        request(callback, (Key) key, initiator, value);
    }
    
    /**
     * The listener is told only whether the call completed; no result value is returned.
     */
    public void fetch(Listener callback, SuidKey id);
    
    public void fetchWith(Listener callback, SuidKey id, Member receiver);
}
