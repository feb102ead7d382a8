package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

/**
 * Handler to process results of querying balances. This handler synchronizes the internal balances with the received list.
 */
class BalanceResultHandler implements Callback {

    /**
     * The parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified.
     */
    final Listener callback;
    
    BalanceResultHandler(final InventoryExtern store, final Listener callback) {
        this.store = store;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(Object value) {
        // The backend answers with a keyed list of balances, so a wrong value type fails here with
        // a ClassCastException.
        KeyedList purchases = (KeyedList)value;
        storeBalances(purchases);
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    /**
     * Called upon receiving of balances.
     */
    public void storeBalances(KeyedList balances) {
        // next: synchronize internal balances based on backend list
        store.syncPurchases(callback, balances);
    }
    
    @Override
    public void onError(TaskException cause) {
        // A failed query never reaches syncPurchases, so internal balances stay as they were.
        callback.onError(cause);
    }
    
}
