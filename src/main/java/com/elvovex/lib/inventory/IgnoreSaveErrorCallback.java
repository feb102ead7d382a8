package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Callback handler to receive the response from saving the balances. If an error occurs,
 * the error will simply be logged and we continue onto the final callback.
 */
class IgnoreSaveErrorCallback implements Listener {

    /**
     * The parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified.
     */
    final Listener callback;

    /**
     * The store is kept but not used; only the callback is notified.
     */
    IgnoreSaveErrorCallback(final InventoryExtern store, final Listener callback) {
        this.store = store;
        this.callback = callback;
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    @Override
    public void onDone() {
        // simply continue to final callback
        callback.onDone();
    }
    
    /**
     * A failed save is logged and then treated as done, so the final callback only ever sees
     * onDone from here.
     */
    @Override
    public void onError(TaskException cause) {
        Log2.error("Error saving balances to file (continuing anyway).", cause);
        onDone();
    }
    
}
