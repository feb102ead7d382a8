/*
 * Opens the map setup dialog for the panel's current bundle when the Modify button is clicked.
 */
package com.elrefen.app.callback;

import com.elrefen.app.editor.MapSetupDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ModifyFormatAction extends ButtonAdapter2 {

	final BundleEditorPanel owner;
	
	ModifyFormatAction(BundleEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		Ui.getScreen().show(new MapSetupDialog(owner.bundle));
	}

}
