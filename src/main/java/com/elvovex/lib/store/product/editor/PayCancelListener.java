/*
 * Cancel button handler for PayWithCoinsScreen. Closing the screen's view is its only action, so
 * PayListener.onPay is never reached from here.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Closes the dialog without notifying anyone.
 */
class PayCancelListener extends ButtonAdapter2 {

	final PayWithCoinsScreen screen;
	
	PayCancelListener(PayWithCoinsScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick() {
		screen.view.close();
	}
	
}
