package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * Delayed task to perform a delayed sync with the backend server.
 */
class DelayedSyncTask extends DelayedTask {

    /**
     * Our parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified.
     */
    final Listener callback;
    
    /**
     * The wait is passed to DelayedTask, which decides when run() is called.
     */
    DelayedSyncTask(final InventoryExtern store, final long wait, final Listener callback) {
        super(wait);
        this.store = store;
        this.callback = callback;
    }
    
    /**
     * The backend sync gets a no-op listener, so its outcome never blocks or fails the cashier
     * start that follows.
     */
    @Override
    public void run() {
        // - sync backend ----
        store.getAccount().addKeyListener(Listener.NOOP);
        // - start ----
        store.startCashier(callback);
    }

}
