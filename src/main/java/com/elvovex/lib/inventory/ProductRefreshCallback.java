package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Callback handler that, once done, continues with loading the balances file.
 */
class ProductRefreshCallback implements Listener {

    /**
     * The parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified.
     */
    final Listener callback;
    
    ProductRefreshCallback(final InventoryExtern store, final Listener callback) {
        this.store = store;
        this.callback = callback;
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    /**
     * Balances are loaded only after the products are in place.
     */
    @Override
    public void onDone() {
        // load balance
        store.loadBalanceFile(callback);
    }
    
    @Override
    public void onError(TaskException cause) {
        // A refresh error skips loading the balances.
        callback.onError(cause);
    }
    
}
