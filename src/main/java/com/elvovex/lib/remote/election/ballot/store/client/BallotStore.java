package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Block store interface implemented by the "elect" store.
 */
public interface BallotStore extends RemoteBlockStore {
}
