package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Re-enables the Apply button (item 0) once the edited product has changed.
 */
class EditorEnableCallback2 implements Refreshable {

	private final ProductEditor3 editor;

	EditorEnableCallback2(ProductEditor3 editor) {
		this.editor = editor;
	}

	@Override
	public void refresh() {
		editor.window.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}
	
}
