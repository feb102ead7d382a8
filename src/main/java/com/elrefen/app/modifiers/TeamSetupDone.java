/*
 * Confirm handler for NationsTeamsDialog. It saves the toggles and drop-downs into the
 * TeamAssignment through saveTeams, and only then calls onDone. That order lets onDone see the
 * updated assignment.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.goal.TeamAssignment;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.select.Updatable;

class TeamSetupDone implements Updatable {

	final NationsTeamsDialog dialog;
	final TeamAssignment game;
	final DropDownList[] teamChoices;
	final ToggleButton3[] teamBoxes;
	final DoneCallback onDone;
	
	TeamSetupDone(NationsTeamsDialog dialog, TeamAssignment game, DropDownList[] teamChoices, ToggleButton3[] teamBoxes,
			DoneCallback onDone) {
	this.dialog = dialog;
	this.game = game;
	this.teamChoices = teamChoices;
	this.teamBoxes = teamBoxes;
	this.onDone = onDone;
	}
	
	@Override
	public void update() {
		// save teams
		dialog.saveTeams(game, teamChoices, teamBoxes);
		// continue
		onDone.onDone();
	}

}
