package com.elrefen.app.manual;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.campaign.GameState;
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

	// the same artwork under the names the management and diplomacy panels read it

	/** The sounds of the units' actions, the matters' colours and the combat icons. */
	default WorldData getContext() {
		return getWorldData();
	}

	/** The units' formations and the sounds of their actions. */
	default WorldData getEngine() {
		return getWorldData();
	}

	/** The sounds of the units' actions. */
	default WorldData getActions() {
		return getWorldData();
	}

	/** The icons of the matters, buildings and nations. */
	default WorldData getIcons() {
		return getWorldData();
	}

	/** The icons of the decrees and the sprites of the estates. */
	default WorldData getLibrary() {
		return getWorldData();
	}

	/** The artwork of the nations. */
	default WorldData getResources() {
		return getWorldData();
	}

	String getTitle();

	/** What the viewer may see of the map. */
	VisibilityRule getVisibility();

	// names the views read the game state under

	/** The game state, which every game context's ranking is. */
	default GameState getGame() {
		return (GameState) getRanking();
	}

	default GameState getState() {
		return (GameState) getRanking();
	}

	default GameState getGameState() {
		return (GameState) getRanking();
	}

	/**
	 * The controller through which the running game's actions are made; none (null) outside a
	 * running game, as in the map editor.
	 */
	default GameController getController() {
		return null;
	}

	// names the views read the viewed province under: a province, whenever there is one

	default com.elrefen.app.diplomacy.Province getProvince() {
		return (com.elrefen.app.diplomacy.Province) getSummary();
	}

	default com.elrefen.app.diplomacy.Province getCurrentNation() {
		return (com.elrefen.app.diplomacy.Province) getSummary();
	}

	default com.elrefen.app.diplomacy.Province getCurrentProvince() {
		return (com.elrefen.app.diplomacy.Province) getSummary();
	}

	default com.elrefen.app.diplomacy.Province getPlayer() {
		return (com.elrefen.app.diplomacy.Province) getSummary();
	}

	default com.elrefen.app.diplomacy.Province getPlayerProvince() {
		return (com.elrefen.app.diplomacy.Province) getSummary();
	}

	default com.elrefen.app.diplomacy.Province getSelectedProvince() {
		return (com.elrefen.app.diplomacy.Province) getSummary();
	}

	default com.elrefen.app.diplomacy.Province getSelection() {
		return (com.elrefen.app.diplomacy.Province) getSummary();
	}

	default com.elrefen.app.diplomacy.Province getSelectedNation() {
		return (com.elrefen.app.diplomacy.Province) getSummary();
	}

	default com.elrefen.app.diplomacy.Province getOwnNation() {
		return (com.elrefen.app.diplomacy.Province) getSummary();
	}

	default com.elrefen.app.diplomacy.Province getActiveNation() {
		return (com.elrefen.app.diplomacy.Province) getSummary();
	}

	// names the board renderer (map.render.BattleMotion) asks the game under

	/** What the viewer may see of the map, as getVisibility. */
	default VisibilityRule getViewer() {
		return getVisibility();
	}

	/** The game state, whose pieces are the units that may be drawn. */
	default com.elrefen.app.campaign.GameState getUnitIndex() {
		return getState();
	}

	/** The dialog open over the game, or null; the context keeps none by default. */
	default Object getActiveDialog() {
		return null;
	}
}
