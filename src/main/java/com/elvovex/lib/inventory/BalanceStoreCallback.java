package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Callback handler to receive the response from saving the balances from the store backend. If success, we continue
 * with restoring the purchases from the inventory store backend.
 */
class BalanceStoreCallback implements Listener {

    /**
     * The parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified.
     */
    final Listener callback;

    /**
     * Same chain as for products: once the balances are saved, purchases are restored next.
     */
    BalanceStoreCallback(final InventoryExtern store, final Listener callback) {
        this.store = store;
        this.callback = callback;
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    @Override
    public void onDone() {
        store.restorePurchases(callback);
    }
    
    @Override
    public void onError(TaskException cause) {
        // Errors skip the restore step and go straight to the final callback.
        callback.onError(cause);
    }
    
}
