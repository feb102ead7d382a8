/*
 * Second step of loadProducts. It receives the store's products, then calls restorePurchases on
 * the same store with a ProductGrantsCallback that carries them. The loading text stays open until
 * that callback finishes; an error at this step closes it and shows the error.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.inventory.Inventory;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

final class ProductsLoadedCallback extends ThreadedCallback
{
    final Inventory store;
    final TextField dialog;
    final PurchaseCoinsCallback listener;

    ProductsLoadedCallback(Inventory store, TextField dialog, PurchaseCoinsCallback listener)
    {
        this.store = store;
        this.dialog = dialog;
        this.listener = listener;
    }

    public void doSuccess(Object o)
    {
        // The result has to be a Product2 array; any other type throws ClassCastException.
        onProducts((Product2[])o);
    }

    public void doProgress(float progress)
    {
    }

    public void onProducts(Product2[] products)
    {
        store.restorePurchases(new ProductGrantsCallback(this, products));
    }

    public void doError(TaskException e)
    {
        dialog.close();
        Ui.showError(e);
    }
}
