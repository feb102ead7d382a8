package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Callback handler to receive the ack for the saved balances to disk. This callback will pass on the
 * final callback to be notified.
 */
class BalanceSavedCallback implements Listener {

    /**
     * The parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified so as to pass through.
     */
    final Listener callback;

    BalanceSavedCallback(final InventoryExtern store, final Listener callback) {
        this.store = store;
        this.callback = callback;
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    /**
     * This logs the successful save and then passes through to the final callback.
     */
    @Override
    public void onDone() {
        // done!
        Log2.debug("Balance list successfully saved to file cache.");
        callback.onDone();
    }
    
    @Override
    public void onError(TaskException cause) {
        // Save errors are passed on, not ignored.
        callback.onError(cause);
    }
    
}
