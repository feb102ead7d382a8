package com.elvovex.lib.account.message;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Blocker block store contract, adding nothing to RemoteBlockStore.
 */
public interface BlockerService extends RemoteBlockStore {
    
}
