/*
 * Page state that, on entry, asks ProductLoader2 to load the view's product info from the store,
 * with an UnlockCallback; leaving does nothing.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.account.avatar.StateListener;

class UnlockConfirmation implements StateListener {

	final UnlockAction unlockAction;

	UnlockConfirmation(UnlockAction unlockAction) {
		this.unlockAction = unlockAction;
	}

	@Override
	public void enter() {
		ProductLoader2.loadProductsWithTitle(unlockAction.view.store.getDialogs().getStore(), new UnlockCallback(this), null, unlockAction.view.product.getInfo());
	}

	@Override
	public void leave() {}
	
}
