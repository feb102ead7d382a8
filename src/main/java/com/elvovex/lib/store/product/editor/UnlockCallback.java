/*
 * Purchase callback that UnlockConfirmation hands to ProductLoader2; it holds that confirmation,
 * and its onAccept does nothing.
 */
package com.elvovex.lib.store.product.editor;

class UnlockCallback implements PurchaseCoinsCallback {
	
	final UnlockConfirmation confirmation;
	
	UnlockCallback(UnlockConfirmation confirmation) {
		this.confirmation = confirmation;
	}
	    	
	@Override
	public void onAccept() {
	}
	
}
