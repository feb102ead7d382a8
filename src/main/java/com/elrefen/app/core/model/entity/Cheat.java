package com.elrefen.app.core.model.entity;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;

/**
 * Cheats the single player setup screen can apply to the player's nation: its assets, its morale
 * or its inventions, each either emptied or filled up.
 */
public enum Cheat {

	ASSETS_ZERO,
	ASSETS_FULL,
	MORALE_ZERO,
	MORALE_FULL,
	INVENT_ZERO,
	INVENT_FULL;

	/**
	 * Applies this cheat to the nation of the game: its assets (the treasury) go to 0 or to their
	 * upper bound, its morale (the population percent) to 0 or 100, and every invention of the
	 * game is dropped or granted, as the map editor sets a nation's inventions.
	 */
	public void applyTo(GameState game, Province nation) {
		switch (this) {
			case ASSETS_ZERO: nation.setArmy(0); break;
			case ASSETS_FULL: nation.setArmy(Integer.MAX_VALUE); break; // clamped to the upper bound
			case MORALE_ZERO: nation.setPopulation(0); break;
			case MORALE_FULL: nation.setPopulation(100); break;
			case INVENT_ZERO:
				for (int i = 0; i < game.getInventionCount(); i++) {
					nation.removeInvention(game.getInvention(i));
				}
				break;
			case INVENT_FULL:
				for (int i = 0; i < game.getInventionCount(); i++) {
					nation.addInvention(game.getInvention(i));
				}
				break;
		}
	}

}
