package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.core.gui.view.component.UpdateListener;

/**
 * Passes any component update on to the owner's refresher.
 */
class EditorRefreshListener implements UpdateListener {
	final ProductEditor owner;

	EditorRefreshListener(final ProductEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onChange() {
		this.owner.refresher.refresh();
	}
}
