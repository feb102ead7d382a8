package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Callback handler for saving the products to disk. We then restore the purchases if possible, otherwise the
 * final callback is notified. Save errors are logged and ignored.
 */
class ProductSaveCallback implements Listener {

    /**
     * The parent handler.
     */
    final ProductSaveHandler parent;
    
    ProductSaveCallback(final ProductSaveHandler parent) {
        this.parent = parent;
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    @Override
    public void onDone() {
        // Restoring purchases needs the backend, so offline the chain ends with the products
        // already saved.
        if (parent.store.getAccount().isLoaded()) {
            // restore purchases
            parent.store.restorePurchases(parent.callback);
            
        } else {
            // otherwise simply continue to final callback
            parent.callback.onDone();
        }
    }
    
    /**
     * A failed save still continues through onDone, so the online check and restore run anyway.
     */
    @Override
    public void onError(TaskException cause) {
        Log2.error("Error saving products to file (continuing anyway).", cause);
        onDone();
    }
    
}
