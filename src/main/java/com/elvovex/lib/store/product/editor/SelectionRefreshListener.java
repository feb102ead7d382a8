package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Passes a selection drop-down change on to the owner's refresher.
 */
class SelectionRefreshListener implements DropDownListener {
	final ProductEditor owner;

	SelectionRefreshListener(final ProductEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		this.owner.refresher.refresh();
	}
}
