/*
 * Error action shown when a purchase task fails; cancelling it reports cancel to the buy screen's
 * listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.ui.ErrorAction;

class InventoryBuyFailure extends ErrorAction
{
    final InventoryBuyTask parent;

    InventoryBuyFailure(InventoryBuyTask task)
    {
        super();
        parent = task;
    }

    public void onCancel()
    {
        parent.view.listener.onCancel();
    }
}
