package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

/**
 * Refreshes the owner on every key input.
 */
class CloseTask extends KeyAdapter {
	final ProductEditor owner;

	CloseTask(final ProductEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onInput() {
		this.owner.callback.onClose();
	}
}
