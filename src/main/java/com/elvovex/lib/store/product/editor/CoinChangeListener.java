/*
 * Drop-down listener for the coin field that passes each change on to the editor's change
 * listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

class CoinChangeListener implements DropDownListener {

	final ProductFormEditor editor;
	
	CoinChangeListener(ProductFormEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onChanged() {
		editor.triggerListener.changed();
	}

}
