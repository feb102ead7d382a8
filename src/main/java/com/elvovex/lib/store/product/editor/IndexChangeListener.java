package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.core.gui.view.component.IndexListener;

/**
 * Any index change only triggers a refresh; the new index itself is ignored.
 */
class IndexChangeListener implements IndexListener {
	final ProductEditor owner;

	IndexChangeListener(final ProductEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onIndexChanged(final int index) {
		this.owner.refresher.refresh();
	}
}
