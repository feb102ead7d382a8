package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Block store interface implemented by the "sheet" store.
 */
public interface SheetStore extends RemoteBlockStore {
}
