/*
 * Forwards the purchase view's action to the controller's PurchaseCallback, read at that moment.
 */
package com.elvovex.lib.store.product.editor;

class PurchaseControllerListener2 implements PurchaseViewCallback {

	final PurchaseController3 controller;

	PurchaseControllerListener2(PurchaseController3 controller) {
		this.controller = controller;
	}

	@Override
	public void onAction() {
		// With no callback set, the action does nothing.
		if (controller.callback != null) {
			controller.callback.onCompleted();
		}
	}

}
