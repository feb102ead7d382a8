package com.elvovex.lib.sale.receipt;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * The receipt service manager.
 */
public interface ReceiptService extends RemoteBlockStore {
}
