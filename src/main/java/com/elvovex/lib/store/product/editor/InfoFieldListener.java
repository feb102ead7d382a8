/*
 * Key listener for the info field that passes every input event on to the editor's change
 * listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class InfoFieldListener extends KeyAdapter {

	final ProductFormEditor editor;
	
	InfoFieldListener(ProductFormEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onInput() {
		editor.triggerListener.changed();
	}

}
