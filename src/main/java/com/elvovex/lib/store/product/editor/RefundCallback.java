/*
 * Completion hook for refund dialog callers, called when the dialog's action fires if one was set.
 */
package com.elvovex.lib.store.product.editor;

public interface RefundCallback {

	void onCompleted();

}
