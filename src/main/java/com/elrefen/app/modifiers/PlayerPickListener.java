/*
 * Receives the objective and AI difficulty chosen in RandomGameDialog.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.goal.VictoryCondition;
import com.elvovex.lib.players.AiDifficulty;

public interface PlayerPickListener {

	public void onPlayerPicked(VictoryCondition game, AiDifficulty difficulty);
	
}
