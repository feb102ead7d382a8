package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Passes any component update on to the owner's close callback.
 */
class EditorRefreshListener implements DropDownListener {
	final ProductEditor owner;

	EditorRefreshListener(final ProductEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		this.owner.callback.onClose();
	}
}
