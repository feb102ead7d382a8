/*
 * Button handler on the scenario setup screen that, on each click, shows a new ParametersDialog
 * for the same edit through the dialog manager.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ParametersAction extends ButtonAdapter2 {
	final ScenarioSetupScreen screen;
	final DirectorEdit edit;

	ParametersAction(ScenarioSetupScreen screen, DirectorEdit edit) {
		this.screen = screen;
		this.edit = edit;
	}

	@Override
	public void onClick() {
		Ui.getDialogs().show(new ParametersDialog(edit));
	}
}
