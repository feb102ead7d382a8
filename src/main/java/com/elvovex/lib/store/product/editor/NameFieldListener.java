/*
 * Key listener for the name field that passes every input event on to the editor's change
 * listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class NameFieldListener extends KeyAdapter {

	final ProductFormEditor editor;
	
	NameFieldListener(ProductFormEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onInput() {
		editor.triggerListener.changed();
	}

}
