/*
 * Listener for a teams-screen button. It opens the add-team screen for the same game and gives it
 * a callback bound to this action, so that applying the callback refreshes the owner's teams.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;

class OpenDialogAction extends ButtonAdapter2 {
	
		final TeamsScreen owner;
		final DirectorEdit game;
		
		OpenDialogAction(TeamsScreen owner, DirectorEdit game) {
			this.owner = owner;
			this.game = game;
		}
		
		@Override
		public void onClick() {
			Ui.getScreen().open(new AddTeamScreen(new CloseCallback(this), game));
		}
		
	}
