/*
 * Forwards every color change to ProductEditor's callback; the changed index is ignored.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.core.ui.element.component.ColorListener;

class IndexChangeListener implements ColorListener {
	final ProductEditor owner;

	IndexChangeListener(final ProductEditor owner) {
		this.owner = owner;
	}

	@Override
	public void colorChanged(final int index) {
		this.owner.callback.onClose();
	}
}
