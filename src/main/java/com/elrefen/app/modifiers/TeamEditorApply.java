/*
 * On confirm of TeamEditorDialog, syncs the team set with the toggles. Each treaty good whose box
 * is on is added if absent, each whose box is off is removed if present, and then onDone runs.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.goal.TeamAssignment;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.select.Updatable;

class TeamEditorApply implements Updatable {

	final TeamEditorDialog dialog;
	final TeamAssignment game;
	final ToggleButton3[] boxes;
	final Callback onDone;
	
	TeamEditorApply(TeamEditorDialog dialog, TeamAssignment game, ToggleButton3[] boxes, Callback onDone) {
	this.dialog = dialog;
	this.game = game;
	this.boxes = boxes;
	this.onDone = onDone;
	}
	
	@Override
	public void update() {
		// boxes[i] pairs with getTreatyAt(i), as built by TeamEditorDialog. The contains checks
		// avoid adding a team twice or removing one that is absent.
		for (int i=0; i<game.getGame().getTreatyCount(); i++) {
			TradeGood good = game.getGame().getTreatyAt(i);
			if (boxes[i].isSelected()) {
				if (!game.containsTeam(good)) game.addTeam(good);
			} else {
				if (game.containsTeam(good)) game.removeTeam(good);
			}
		}
		
		onDone.run();
	}

}
