package com.elvovex.lib.inventory;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

/**
 * Handler to process results of querying products. This handler will only keep CONSUMABLE_NOT products.
 */
class ConsumableFilter implements Callback {

    /**
     * The product query task who created us and is parent.
     */
    final ProductQueryTask parent;
    
    /**
     * The parent's store and callback are borrowed, so this filter needs no fields of its own.
     */
    ConsumableFilter(final ProductQueryTask parent) {
        this.parent = parent;
    }
    
    @Override
    public void onSuccess(Object value) {
        KeyedList products = (KeyedList)value;
        filterConsumables(products);
    }
    
    @Override
    public void onProgress(float percent) {
        // no progress to be shown here
    }
    
    /**
     * Called upon receiving of products from the query.
     */
    public void filterConsumables(KeyedList products) {
        // filter by type: CONSUMABLE_NOT
        final KeyedList balances = new KeyedList(products.size());
        // Every product must be a ProductItem; any other element fails the cast.
        for (int i=0; i<products.size(); i++) {
            Product product = (Product)products.get(i);
            // Only non-consumable products become balances; consumables are dropped, so an
            // all-consumable result syncs an empty list.
            if (product.getInfo().getType() == ProductType.CONSUMABLE_NOT) {
                // The balance has no member attached, only the product info.
                Deadline deadline = new Deadline(Member.EMPTY, product.getInfo());
                // A time of 1 marks the product as owned.
                deadline.setTime(1L);
                balances.add(deadline);
            }
        }
        // next: synchronize internal balances based on backend list
        parent.store.syncPurchases(parent.callback, balances);
    }
    
    @Override
    public void onError(TaskException cause) {
        // Errors skip the sync, so internal balances are left unchanged.
        parent.callback.onError(cause);
    }
    
}
