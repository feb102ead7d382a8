package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Handles OK on the refund dialog: close the result view, then tell the listener.
 */
class OkButtonListener extends ButtonAdapter2 {

	final CoinRefundView view;

	OkButtonListener(CoinRefundView view) {
		this.view = view;
	}

	/**
	 * The view's listener must be set before a click or this throws.
	 */
	@Override
	public void onClick() {
		// clean current view
		view.resultView.close();

		// notify our listener
		view.listener.onAction();
	}

}
