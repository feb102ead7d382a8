/*
 * Opens the player editing dialog for the controller's scenario when the button is clicked.
 */
package com.elrefen.app.callback;

import com.elrefen.app.editor.EditPlayerDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ShowBundleDialogAction extends ButtonAdapter2 {

	final ScenarioEditPanel controller;
	
	ShowBundleDialogAction(ScenarioEditPanel controller) {
		this.controller = controller;
	}

	@Override
	public void onClick() {
		Ui.getScreen().show(new EditPlayerDialog(controller.scenario));
	}

}
