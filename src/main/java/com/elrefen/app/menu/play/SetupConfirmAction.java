/*
 * A deferred start for a game whose objective needs a notice first. It keeps the arguments that
 * SetupListener had and, when run, calls the same startGame, with the objective's time limit cast
 * to int as the player count.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.account.avatar.TrayIconAction;
import com.elvovex.lib.game.reward.Scenario;

class SetupConfirmAction implements TrayIconAction {

	final SetupListener listener;
	final WorldData ownerSide;
	final GameState game;
	final Scenario objective;
	
	SetupConfirmAction(SetupListener listener, WorldData owner, GameState game, Scenario objective) {
		this.listener = listener;
		this.ownerSide = owner;
		this.game = game;
		this.objective = objective;
	}
	
	@Override
	public void run() {
		listener.menu.startGame(ownerSide, game, (int) objective.getTimeLimit());
	}

}
