/*
 * Callback the pay screen fires once payment may proceed.
 */
package com.elvovex.lib.store.product.editor;

public interface PayListener {
	
	public void onPay();
	
}
