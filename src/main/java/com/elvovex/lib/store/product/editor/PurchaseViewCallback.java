/*
 * Action hook that the purchase view fires from its download button; PurchaseController3 installs
 * a PurchaseControllerListener2 as it.
 */
package com.elvovex.lib.store.product.editor;

public interface PurchaseViewCallback {

	void onAction();

}
