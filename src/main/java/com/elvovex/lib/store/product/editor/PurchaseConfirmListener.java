package com.elvovex.lib.store.product.editor;

/**
 * Turns a confirmed purchase into completion of the selection screen; cancel does nothing.
 */
class PurchaseConfirmListener implements PurchaseListener
{
    final ProductPurchaseHandler parent;

    PurchaseConfirmListener(ProductPurchaseHandler parent)
    {
        this.parent = parent;
    }

    public void onConfirm()
    {
        // Throws if the screen has no completion listener set.
        parent.screen.listener.onComplete();
    }

    public void onCancel()
    {
    }
}
