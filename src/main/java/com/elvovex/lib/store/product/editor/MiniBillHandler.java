/*
 * Key handler for the mini bill field that calls the editor's close callback on each input.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class MiniBillHandler extends KeyAdapter {
	final ProductEditor editor;

	MiniBillHandler(ProductEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onInput() {
		editor.callback.onClose();
	}
}
