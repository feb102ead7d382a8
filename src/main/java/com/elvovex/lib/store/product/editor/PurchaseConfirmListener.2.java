package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Calls the view callback on a click of the content button.
 */
class PurchaseConfirmListener extends ButtonAdapter2 {

	final PurchaseView view;

	PurchaseConfirmListener(PurchaseView view) {
		this.view = view;
	}

	@Override
	public void onClick() {
		view.callback.onAction();
	}

}
