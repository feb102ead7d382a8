/*
 * Enables and highlights the Apply button, item 0, whenever the editor's bargain list calls
 * refresh on this listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.core.gui.element.type.ButtonState;

class ApplyButtonEnabler implements Refreshable {

	private final ProductEditorWindow editor;

	ApplyButtonEnabler(ProductEditorWindow editor) {
		this.editor = editor;
	}

	@Override
	public void refresh() {
		editor.window.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}
	
}
