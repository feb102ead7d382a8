/*
 * Click handler for the charge button that shows an UnlockConfirmation page through the store's
 * undo manager, so the view's store must already be set.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class UnlockAction extends ButtonAdapter2 {

	final ProductViewImpl view;

	UnlockAction(ProductViewImpl view) {
		this.view = view;
	}

	@Override
	public void onClick() {
		// run unlock confirmation in undo manager
		view.store.getUndoManager().showPage(new UnlockConfirmation(this), true);
	}


	
}
