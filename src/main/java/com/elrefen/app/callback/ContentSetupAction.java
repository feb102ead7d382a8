/*
 * Opens the content setup dialog for the panel's current bundle when its button is clicked.
 */
package com.elrefen.app.callback;

import com.elrefen.app.editor.BundleSetupDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ContentSetupAction extends ButtonAdapter2 {

	final BundleEditorPanel owner;
	
	ContentSetupAction(BundleEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		Ui.getScreen().show(new BundleSetupDialog(owner.bundle));
	}

}
