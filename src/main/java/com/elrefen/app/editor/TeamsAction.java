/*
 * Button handler that, on each click, shows a new TeamsScreen for the same edit through the dialog
 * manager.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class TeamsAction extends ButtonAdapter2 {
	final ScenarioSetupScreen screen;
	final DirectorEdit edit;

	TeamsAction(ScenarioSetupScreen screen, DirectorEdit edit) {
		this.screen = screen;
		this.edit = edit;
	}

	@Override
	public void onClick() {
		Ui.getDialogs().show(new TeamsScreen(edit));
	}
}
