/*
 * Last step of loadProducts. It receives the ledger from the store's restorePurchases call, closes
 * the loading text and opens the product list with the products and that ledger but no user. On
 * error it closes the loading text and shows the error.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.inventory.CurrencyConverter;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.ui.Ui;

class ProductGrantsCallback extends ThreadedCallback
{
    final ProductsLoadedCallback parent;
    final Product2[] products;

    ProductGrantsCallback(ProductsLoadedCallback parent, Product2[] products)
    {
        this.parent = parent;
        this.products = products;
    }

    public void doSuccess(Object o)
    {
        onLedger((CurrencyConverter)o);
    }

    public void doProgress(float progress)
    {
    }

    public void onLedger(CurrencyConverter ledger)
    {
        parent.dialog.close();
        // A null user lets ProductSelectionScreen show coin prices, since it adds those labels
        // only when user is null.
        ProductLoader2.showProducts(products, ledger, null, parent.listener);
    }

    public void doError(TaskException error)
    {
        parent.dialog.close();
        Ui.showError(error);
    }
}
