/*
 * Purchase callback that, on acceptance, runs the action stored in its ProductCheckListener,
 * continuing the step that product loading put on hold.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.store.product.editor.PurchaseCoinsCallback;

class PurchaseAcceptListener implements PurchaseCoinsCallback {

    final ProductCheckListener owner;

    PurchaseAcceptListener(ProductCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAccept() {
        this.owner.callback.run();
    }

}
