package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;

/**
 * Listener that, once done, queries the products for the given product IDs.
 */
class ProductQueryTask implements Listener {

    /**
     * The parent store.
     */
    final InventoryExtern store;
    
    /**
     * Product ID's to be queried.
     */
    final String[] ids;

    /**
     * Our final callback to be notified.
     */
    final Listener callback;
    
    ProductQueryTask(final InventoryExtern store, final String[] ids, final Listener callback) {
        this.store = store;
        this.ids = ids;
        this.callback = callback;
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    /**
     * An empty id array still runs the query, with an empty key list.
     */
    @Override
    public void onDone() {
        // convert into product keys
        final KeyList keys = new KeyList(ids.length);
        // Each id is wrapped as a ProductName key, so the query matches by name only.
        for (int i=0; i<ids.length; i++) {
            keys.add(new ProductName(ids[i]));
        }
        
        // - query filtered by product name only ----
        store.getAccount().emit(new ConsumableFilter(this), keys);
    }
    
    @Override
    public void onError(TaskException cause) {
        // Errors from the previous step stop the chain here, so no product query is sent.
        callback.onError(cause);
    }
    
}
