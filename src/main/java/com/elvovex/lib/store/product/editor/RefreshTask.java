/*
 * Key adapter that notifies ProductEditor's callback on each text input.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class RefreshTask extends KeyAdapter {
	final ProductEditor owner;

	RefreshTask(final ProductEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onInput() {
		this.owner.callback.onClose();
	}
}
