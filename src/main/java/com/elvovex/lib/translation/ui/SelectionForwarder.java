/*
 * Passes each value selected in the translation panel to the controller's current handler, and
 * drops it when no handler is set.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.LocalizedValue;

class SelectionForwarder implements TranslationCallback {

	private final EditorController controller;

	SelectionForwarder(EditorController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onTranslationSelected(LocalizedValue value) {
		if (controller.handler != null) {
			controller.handler.onItemChosen(value);
		}
	}

}
