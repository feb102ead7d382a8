/*
 * Key handler for the ID field that calls the editor's close callback whenever input arrives.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class IdHandler extends KeyAdapter {
	final ProductEditor editor;

	IdHandler(ProductEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onInput() {
		editor.callback.onClose();
	}
}
