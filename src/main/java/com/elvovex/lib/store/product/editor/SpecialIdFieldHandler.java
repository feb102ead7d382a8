/*
 * Key handler shared by every special ID text field; each input calls the editor's close callback.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class SpecialIdFieldHandler extends KeyAdapter {
	final ProductEditor editor;

	SpecialIdFieldHandler(ProductEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onInput() {
		editor.callback.onClose();
	}
}
