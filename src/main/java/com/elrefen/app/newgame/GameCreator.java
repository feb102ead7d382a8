package com.elrefen.app.newgame;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.Scenario;

/**
 * Called once a game state exists; it receives the world, the chosen nation and faction, the
 * monster count and all configuration objects.
 */
public interface GameCreator {

	/**
	 * Called when the game state was created and the game may begin.
	 */
	public void createGame(WorldData world, GameState state, String nation, String faction, int monsters, Scenario settings, GameConfig gameConf, GameSettings gameSettings);

}
