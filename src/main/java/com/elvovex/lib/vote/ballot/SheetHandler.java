package com.elvovex.lib.vote.ballot;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Handling of ballots (votes).
 */
public interface SheetHandler extends RemoteBlockStore {

}
