/*
 * Ends the random-game chain. Once a victory condition and an AI difficulty are picked, it reaches
 * the NewGameMenu through confirm.action.menu, closes it, and shows a RunnerScreen that loads a
 * game set up from those two choices.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.modifiers.PlayerPickListener;
import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.game.screen.loader.GameSetupLoader;
import com.elvovex.lib.players.AiDifficulty;

class RandomSetupCallback implements PlayerPickListener {

	final RandomConfirmAction confirm;
	
	RandomSetupCallback(RandomConfirmAction confirm) {
		this.confirm = confirm;
	}
	
	@Override
	public void onPlayerPicked(VictoryCondition condition, AiDifficulty difficulty) {
		confirm.action.menu.close();
		confirm.action.menu.showScreen(new RunnerScreen(new GameSetupLoader(condition, difficulty)));
	}

}
