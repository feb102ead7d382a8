/*
 * Callback run when the user confirms a PayWithCoinsDialog payment.
 */
package com.elvovex.lib.store.product.editor;

public interface PayConfirmListener {

	public void onConfirm();
	
}
