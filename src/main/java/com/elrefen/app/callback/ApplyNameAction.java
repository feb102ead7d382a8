/*
 * On each input event, stores the name field's text in the bundle as a label and notifies the
 * panel's listener.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.text.editor.field.KeyAdapter;

class ApplyNameAction extends KeyAdapter {

	final BundleEditorPanel owner;
	
	ApplyNameAction(BundleEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onInput() {
		owner.bundle.setName(Labels.label(owner.nameField.getText()));
		owner.listener.onChange();
	}
	
}
