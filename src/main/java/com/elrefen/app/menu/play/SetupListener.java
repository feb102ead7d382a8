/*
 * Receives a finished setup from the GameSetupPanel and starts it through SetupMenu.startGame. Of
 * its arguments, it passes on only the world, the game state and the options' time limit, cast to
 * int.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.goal.SupremacyGoal;
import com.elrefen.app.newgame.GameCreator;
import com.elvovex.lib.account.avatar.TrayIcon;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.GameSettings;

class SetupListener implements GameCreator {

	final SetupMenu menu;
	
	SetupListener(SetupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void createGame(WorldData world, GameState game, String name, String description, int index, Scenario options, GameConfig config, GameSettings settings) {
		// A SupremacyGoal session starts at once. Any other goal first shows a TrayIcon notice,
		// and the SetupConfirmAction attached to that notice starts the game with the same
		// arguments when run.
		if (game.getSession() instanceof SupremacyGoal) {
			menu.startGame(world, game, (int) options.getTimeLimit());
		} else {
			TrayIcon.show(new SetupConfirmAction(this, world, game, options), GameApp.releaseAudio(), "CannotPlayObjectiveUnlockETC[i18n]: You can only play the \"Supremacy\" objective.");
		}
	}

	
}
