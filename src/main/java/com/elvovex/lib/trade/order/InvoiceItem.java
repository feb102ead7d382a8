package com.elvovex.lib.trade.order;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Used to interact with the server for invoice related stuff.
 * 
 */
public interface InvoiceItem extends RemoteBlockStore {

}
