/*
 * Toggle handler for the live switch that calls the editor's close callback on every toggle, so
 * the callback must be set first.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class LiveHandler extends ToggleButtonAdapter {
	final ProductEditor editor;

	LiveHandler(ProductEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onToggle() {
		editor.callback.onClose();
	}
}
