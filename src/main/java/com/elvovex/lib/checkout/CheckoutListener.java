/*
 * Callback contract reporting a finished purchase or a cancelled checkout.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.boot.billing.Purchase;

public interface CheckoutListener 
{

	public void onCompleted(Purchase purchase); 
	
	public void onCancel();
	
}
