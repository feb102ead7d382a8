package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Callback handler to receive the ack for the saved products to disk. This callback will pass on the
 * final callback to be notified.
 */
class ProductSavedCallback implements Listener {

    /**
     * The parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified so as to pass through.
     */
    final Listener callback;

    ProductSavedCallback(final InventoryExtern store, final Listener callback) {
        this.store = store;
        this.callback = callback;
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    /**
     * This is only an acknowledgement: it logs and passes the result on unchanged.
     */
    @Override
    public void onDone() {
        // done!
        Log2.debug("Product list successfully saved to file cache.");
        callback.onDone();
    }
    
    @Override
    public void onError(TaskException cause) {
        // Unlike the ignoring callbacks, save errors are passed on here.
        callback.onError(cause);
    }
    
}
