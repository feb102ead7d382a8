package com.elrefen.app.manual;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.game.director.SettingsContext;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.reward.TurnState;

/**
 * A game as the views see it, whether played, watched or edited: its world data, its state (the
 * ranking), the province it is viewed with (the summary, null for none), its turns and what the
 * viewer may see of the map.
 * <p>
 * Several members stand under two names; they come in pairs whose defaults call each other, and
 * an implementation overrides one of each pair.
 */
public interface GameContext extends SettingsContext {

	/** The rules and artwork of the game's map. */
	WorldData getWorldData();

	/** Same as getWorldData. */
	default WorldData getWorld() {
		return getWorldData();
	}

	/** The game state; by default the preferences of the settings context. */
	default Ranking getRanking() {
		return getPreferences();
	}

	/** The province the game is viewed with, or null; by default the config of the settings context. */
	default Summary getSummary() {
		return getConfig();
	}

	/** Same as getTurnSchedule. */
	default TurnSchedule getSchedule() {
		return getTurnSchedule();
	}

	/** Same as getSchedule. */
	default TurnSchedule getTurnSchedule() {
		return getSchedule();
	}

	/** Same as getCurrentDate. */
	default TurnState getCurrentTurn() {
		return getCurrentDate();
	}

	/** Same as getCurrentTurn. */
	default TurnState getCurrentDate() {
		return getCurrentTurn();
	}

	/** Same as getActiveDate. */
	default TurnState getActiveTurn() {
		return getActiveDate();
	}

	/** Same as getActiveTurn. */
	default TurnState getActiveDate() {
		return getActiveTurn();
	}

	// the map's artwork under the names the board renderer (map.render.BattleMotion) reads it:
	// all of it is held by the world data

	/** The sounds of the units' actions. */
	default WorldData getEffects() {
		return getWorldData();
	}

	/** The units' formations. */
	default WorldData getFormations() {
		return getWorldData();
	}

	/** The images of the schemas and flags. */
	default WorldData getImages() {
		return getWorldData();
	}

	/** The schemas' graphics. */
	default WorldData getArtwork() {
		return getWorldData();
	}

	/** Finds the formation of a schema between neighbour tiles. */
	default WorldData getFormationFinder() {
		return getWorldData();
	}

	/** The combat sprites. */
	default WorldData getSprites() {
		return getWorldData();
	}

	String getTitle();

	/** What the viewer may see of the map. */
	VisibilityRule getVisibility();

	// names the views read the game state under

	default Ranking getGame() {
		return getRanking();
	}

	default Ranking getState() {
		return getRanking();
	}

	default Ranking getGameState() {
		return getRanking();
	}

	default Ranking getController() {
		return getRanking();
	}

	// names the views read the viewed province under

	default Summary getProvince() {
		return getSummary();
	}

	default Summary getCurrentNation() {
		return getSummary();
	}

	default Summary getCurrentProvince() {
		return getSummary();
	}

	default Summary getPlayer() {
		return getSummary();
	}

	default Summary getPlayerProvince() {
		return getSummary();
	}

	default Summary getSelectedProvince() {
		return getSummary();
	}

	default Summary getSelection() {
		return getSummary();
	}

	default Summary getSelectedNation() {
		return getSummary();
	}

	default Summary getOwnNation() {
		return getSummary();
	}

	default Summary getActiveNation() {
		return getSummary();
	}

}
