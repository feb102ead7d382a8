package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

/**
 * Handler to convert cached products from disk into products for the store to be used. This handler will
 * notify the final callback upon completion at the end.
 */
class ProductListDecoder implements Callback {

    /**
     * Our parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified.
     */
    final Listener callback;

    ProductListDecoder(final InventoryExtern store, final Listener callback) {
        this.store = store;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(Object value) {
        // The value is the raw file content as bytes.
        byte[] fileContent = (byte[])value;
        decodeProducts(fileContent);
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    /**
     * Loads the product list from the byte[] array with stuff loaded from disk.
     */
    public void decodeProducts(byte[] fileContent) {
        // - read products ----
        try {
            // parse loaded file
            KeyedList products = new KeyedList(Product.serializer.deserializeList(fileContent));
            
            // success
            synchronized (store.productLock) {
                // Writes to the products field are made under productLock.
                store.products = products;
            }
            
        } catch (Throwable t) {
            // error loading file
            Log2.warn("Error de-serializing product list.", t);
            synchronized (store.productLock) {
                store.products = new KeyedList(0L);  // empty
            }
        }
        
        // done
        callback.onDone();

    }
    
    @Override
    public void onError(TaskException cause) {
        // A failed read leaves the current product list as it was.
        callback.onError(cause);
    }
    
}
