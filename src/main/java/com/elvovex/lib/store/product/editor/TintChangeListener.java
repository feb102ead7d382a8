/*
 * Colour listener for the tint popup that ignores the new colour value and only notifies the
 * editor's change listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.core.ui.element.component.ColorListener;

class TintChangeListener implements ColorListener {

	final ProductFormEditor editor;
	
	TintChangeListener(ProductFormEditor editor) {
		this.editor = editor;
	}

	@Override
	public void colorChanged(int i) {
		editor.triggerListener.changed();
	}
	
}
