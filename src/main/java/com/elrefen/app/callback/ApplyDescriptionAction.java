/*
 * Copies the description field's text into the bundle as a label on each input event, then tells
 * the panel's listener that something changed.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.text.editor.field.KeyAdapter;

class ApplyDescriptionAction extends KeyAdapter {

	final BundleEditorPanel owner;
	
	ApplyDescriptionAction(BundleEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onInput() {
		owner.bundle.setDescription(Labels.label(owner.descriptionField.getText()));
		owner.listener.onChange();
	}
	
}
