package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Remote ranking store.
 * 
 * @see EchelonRanking
 */
public interface RankingBase extends RemoteBlockStore {
}
