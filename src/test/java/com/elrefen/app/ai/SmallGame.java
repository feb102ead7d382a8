package com.elrefen.app.ai;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.ServiceHandle;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.economy.pricing.ServicePair;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.goal.StartingRelation;
import com.elrefen.app.map.Terrain;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.time.Time;

/**
 * Builds a small started game the way a module and the map maker do: world data with gold (the currency), food
 * (the active matter, 10% spoiling a turn), one invention costing 100 gold and two nations, a match on a patch of
 * grass, set up and started through the Updater.
 */
public final class SmallGame {

	private SmallGame() {
	}

	public static GameState create() throws Exception {
		return create(null);
	}

	/** The small game whose nations start with the given relation to each other (null: none), diplomacy on. */
	public static GameState create(StartingRelation relation) throws Exception {
		return create(relation, true);
	}

	/** The small game with the given starting relation and diplomacy option (off: by team, the relation unused). */
	public static GameState create(StartingRelation relation, boolean diplomacy) throws Exception {
		ClockPlatform.install();
		WorldData data = WorldData.create();
		Settlement gold = Settlement.create("gold", 1);
		data.addMatter(gold, ServicePair.create());
		Settlement food = Settlement.create("food", 1);
		food.setFlagged(true);
		food.setLevel(10);
		data.addMatter(food, ServicePair.create());
		data.addNation(Realm.create("none", "", "", 0, Stockpile.zero()), ServiceBundle.create());
		data.addNation(Realm.create("red", "", "", 0, Stockpile.zero()), ServiceBundle.create());
		data.addNation(Realm.create("blue", "", "", 0, Stockpile.zero()), ServiceBundle.create());
		data.addLeague(TradeGood.create("none", "", 0, Stockpile.zero()), Negotiation.create());
		Invention writing = Invention.create("writing");
		IndexedMap costs = new IndexedMap();
		costs.put(gold, 100);
		writing.setCosts(costs);
		data.addInvention(writing, ServiceHandle.create());

		GameState game = GameState.createMatch(null, null, null, null, "small", null, null, null, data, 20, 16, false);
		for (int y = 4; y < 12; y++) {
			for (int x = 4; x < 16; x++) {
				game.getBoard().getTile(x, y).setTerrain(Terrain.EARTH_GRASS);
			}
		}
		// no troops on this map, so no commando units
		game.getRuleSet().setTradeEnabled(false);
		game.getRuleSet().setGoal(relation);
		game.getRuleSet().setDynamicBorders(diplomacy);
		for (int i = 0; i < game.getCommandCount(); i++) {
			game.addNation(game.getLastId(), game.getCommandAt(i));
		}
		Updater.applyGameSetup(game, new Time(1000L), SeededRandom.createSeeded());
		Updater.startGame(game, new Time(2000L));
		return game;
	}
}
