/*
 * Relays the buy view's confirm and cancel to the controller's PurchaseListener, and skips both
 * when no listener is set.
 */
package com.elvovex.lib.store.product.editor;

class PurchaseControllerListener implements InventoryBuyListener {
    final PurchaseController controller;

    PurchaseControllerListener(PurchaseController controller) {
        this.controller = controller;
    }

    public void onConfirm() {
        if (controller.listener != null) controller.listener.onConfirm();
    }

    public void onCancel() {
        if (controller.listener != null) controller.listener.onCancel();
    }
}
