/*
 * Handles the RandomGameDialog buttons. On selection 0 (Start) it looks up the chosen objective
 * and difficulty by index and passes them to the PlayerPickListener. Every selection closes the
 * dialog.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.goal.VictoryCondition;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.ui.select.SelectGroupListener;

import java.util.List;

class RandomGameListener implements SelectGroupListener {

	final RandomGameDialog dialog;
	final List players;
	final DropDownList playerSelect;
	final DropDownList difficultySelect;
	final PlayerPickListener pickListener;
	
	RandomGameListener(RandomGameDialog dialog, List players, DropDownList playerSelect,
	final DropDownList difficultySelect, PlayerPickListener pickListener) {
	this.dialog = dialog;
	this.players = players;
	this.playerSelect = playerSelect;
	this.difficultySelect = difficultySelect;
	this.pickListener = pickListener;
	}
	
	@Override
	public void onSelect(int selection) {
		
		if (selection == 0) {
			// start
			VictoryCondition player = (VictoryCondition)players.get(playerSelect.getSelectedIndex());
			AiDifficulty difficulty = AiDifficulty.getValues()[difficultySelect.getSelectedIndex()];
			
			pickListener.onPlayerPicked(player, difficulty);
		}

		dialog.close();
		
	}
	
	@Override
	public void update() {
		// do nothing
	}
}
