package com.elvovex.lib.trade.order;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Used to interact with the server for voucher related stuff.
 * 
 */
public interface VoucherItem extends RemoteBlockStore {

}
