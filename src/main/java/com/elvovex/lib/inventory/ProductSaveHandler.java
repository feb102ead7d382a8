package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

/**
 * Handler to process results of querying products. This handler will save them to disk and continue
 * upon completion.
 */
class ProductSaveHandler implements Callback {

    /**
     * Our parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified.
     */
    final Listener callback;
    
    /**
     * The queried products are saved first, and the save callback decides what runs next.
     */
    ProductSaveHandler(final InventoryExtern store, final Listener callback) {
        this.store = store;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(Object value) {
        // The query result is expected as a keyed list of products.
        KeyedList products = (KeyedList)value;
        saveProducts(products);
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    /**
     * Upon receiving of products, this handler will store them to disk.
     */
    public void saveProducts(final KeyedList products) {
        // - store received list to disk ----
        store.saveProducts(new ProductSaveCallback(this), products);
    }
    
    /**
     * A failed query saves nothing and passes the error to the final callback.
     */
    @Override
    public void onError(TaskException cause) {
        callback.onError(cause);
    }
    
}
