/*
 * Block store contract adding sendIdentity, which takes salt, key, address and name and answers
 * through a Callback.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface IdentityService extends RemoteBlockStore {
    
    public void sendIdentity(Callback callback, long salt, long key, String address, String name);
    
}
