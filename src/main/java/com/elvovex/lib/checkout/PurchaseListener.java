/*
 * Callback contract reporting a completed purchase or a cancelled purchase.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.boot.billing.Purchase;

public interface PurchaseListener 
{

	public void onCompleted(Purchase purchase); 
	
	public void onCancel();
	
}
