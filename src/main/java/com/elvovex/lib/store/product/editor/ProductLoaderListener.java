/*
 * Forwards the selection screen's completion to the loader's PurchaseCoinsCallback, and does
 * nothing while none is set.
 */
package com.elvovex.lib.store.product.editor;

class ProductLoaderListener implements CompletionListener
{
    final ProductLoader2 loader;

    ProductLoaderListener(ProductLoader2 loader)
    {
        this.loader = loader;
    }

    public void onComplete()
    {
        if (loader.listener != null) loader.listener.onAccept();
    }
}
