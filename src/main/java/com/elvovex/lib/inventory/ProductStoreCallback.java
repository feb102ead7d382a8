package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Callback handler to receive the response from saving the products from the store backend. If success, we continue
 * with restoring the purchases from the inventory store backend.
 */
class ProductStoreCallback implements Listener {

    /**
     * The parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified.
     */
    final Listener callback;

    ProductStoreCallback(final InventoryExtern store, final Listener callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }

    @Override
    public void onDone() {
        // Purchases are only restored after the products were saved, so the restored purchases can
        // be matched against the stored product list.
        store.restorePurchases(callback);
    }

    @Override
    public void onError(TaskException cause) {
        // Errors skip the restore step and go straight to the final callback.
        callback.onError(cause);
    }
    
}
