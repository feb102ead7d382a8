package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.a.task.TaskException;

/**
 * Handler to apply saved balances from disk. This is used to notify the final callback upon completion.
 */
class BalanceParseHandler implements Callback {

    /**
     * Our parent store.
     */
    final InventoryExtern store;
    
    /**
     * Our final callback to be notified.
     */
    final Listener callback;

    BalanceParseHandler(final InventoryExtern store, final Listener callback) {
        this.store = store;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(Object value) {
        // The balances file is read as text in properties format.
        String balances = (String)value;
        applyBalances(balances);
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    /**
     * Loads the balance list from the string containing the balances saved to disk.
     */
    public void applyBalances(String fileContent) {
        // parse loaded file
        TypedProperties properties = TypedProperties.parse(fileContent);
        // The parsed properties are handed to the store before the chain goes on.
        store.applyProperties(properties);
        
        // done
        callback.onDone();
    }
    
    /**
     * A read error skips applyProperties, so cached balances stay as they were.
     */
    @Override
    public void onError(TaskException cause) {
        callback.onError(cause);
    }
    
}
