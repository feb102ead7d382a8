/*
 * Key handler for the bill field that calls the editor's close callback on every input.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class BillHandler extends KeyAdapter {
	final ProductEditor editor;

	BillHandler(ProductEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onInput() {
		editor.callback.onClose();
	}
}
