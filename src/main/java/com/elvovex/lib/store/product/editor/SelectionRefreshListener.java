package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Passes a selection drop-down change on to the owner's close callback.
 */
class SelectionRefreshListener implements DropDownListener {
	final ProductEditor owner;

	SelectionRefreshListener(final ProductEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		this.owner.callback.onClose();
	}
}
