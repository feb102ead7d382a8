/*
 * Completion hook that PurchaseControllerListener2 calls when the purchase view's action fires.
 */
package com.elvovex.lib.store.product.editor;

public interface PurchaseCallback {

	void onCompleted();

}
