package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Turns a confirmed purchase into completion of the selection screen; cancel does nothing.
 * Built for a PurchaseView instead, it calls the view callback on a click of the content button.
 */
class PurchaseConfirmListener extends ButtonAdapter2 implements PurchaseListener
{
    final ProductPurchaseHandler parent;

    final PurchaseView view;

    PurchaseConfirmListener(ProductPurchaseHandler parent)
    {
        this.parent = parent;
        this.view = null;
    }

    PurchaseConfirmListener(PurchaseView view)
    {
        this.parent = null;
        this.view = view;
    }

    public void onConfirm()
    {
        // Throws if the screen has no completion listener set.
        parent.screen.listener.onComplete();
    }

    public void onCancel()
    {
    }

    @Override
    public void onClick() {
        view.callback.onAction();
    }
}
