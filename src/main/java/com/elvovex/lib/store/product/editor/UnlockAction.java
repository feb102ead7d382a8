package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter;

/**
 * Opens the unlock flow through the undo manager; needs store to be set, otherwise the click
 * throws.
 */
class UnlockAction extends ButtonAdapter {

	final ProductViewImpl view;

	UnlockAction(ProductViewImpl view) {
		this.view = view;
	}

	@Override
	public void onClick() {
		// run unlock confirmation in undo manager
		view.store.getUndoManager().push(new UnlockConfirmation(this), true);
	}


	
}
