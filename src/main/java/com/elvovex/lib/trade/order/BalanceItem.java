package com.elvovex.lib.trade.order;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Used to interact with the server for balance related stuff.
 * 
 */
public interface BalanceItem extends RemoteBlockStore {

}
