/*
 * Handles the Teams button in NationsTeamsDialog. It saves the current nation rows, then opens a
 * TeamEditorDialog whose TeamEditorOpener callback reads these fields to refill the drop-downs.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.goal.TeamAssignment;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.Ui;

class TeamsButtonAction extends ButtonAdapter2 {

	final TeamAssignment game;
	final DropDownList[] teamChoices;
	final ToggleButton3[] teamBoxes;
	final WorldData session;
	final NationsTeamsDialog dialog;
	
	TeamsButtonAction(NationsTeamsDialog dialog, final TeamAssignment game, final DropDownList[] teamChoices, 
			final ToggleButton3[] teamBoxes, final WorldData session) {
	this.dialog = dialog;
	this.game = game;
	this.teamChoices = teamChoices;
	this.teamBoxes = teamBoxes;
	this.session = session;
	}
	
	@Override
	public void onClick() {
		// save current teams
		dialog.saveTeams(game, teamChoices, teamBoxes);

		TeamEditorDialog teamEditor = new TeamEditorDialog(new TeamEditorOpener(this), session, game);
		Ui.getScreen().show(teamEditor);
	}
	
}
