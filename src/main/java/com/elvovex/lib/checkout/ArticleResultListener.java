/*
 * Relays the payment form's outcome to the Callback held by its ArticleCallback; a cancelled
 * purchase is reported as success with a null result, so callers tell cancel from completion by
 * the null.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.boot.billing.Purchase;

class ArticleResultListener implements PurchaseListener {

	final ArticleCallback parent;
	
	
	ArticleResultListener(ArticleCallback parent) {
		this.parent = parent;
	}
	
	
	@Override
	public void onCompleted(Purchase purchase) {
        parent.callback.onSuccess(purchase);
	}

	@Override
	public void onCancel() {
        parent.callback.onSuccess(null);			
	}

}
