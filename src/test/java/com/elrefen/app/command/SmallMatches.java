package com.elrefen.app.command;

import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.component.Armament;
import com.elrefen.app.component.CivComponent;
import com.elrefen.app.component.ComponentPosition;
import com.elrefen.app.component.DetectionInfo;
import com.elrefen.app.component.GeneratorComponent;
import com.elrefen.app.component.Hosting;
import com.elrefen.app.component.ItemSlot;
import com.elrefen.app.component.MovementComponent;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.economy.pricing.ServicePair;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.NamedRef;
import com.elrefen.app.economy.structures.TerrainSprite;
import com.elrefen.app.economy.structures.TileMap;
import com.elrefen.app.economy.structures.UnitSprite;
import com.elrefen.app.formation.ActionGraphics;
import com.elrefen.app.formation.Aspect;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.PieceGraphics;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.map.Terrain;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.properties.CountMap;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.time.Clock;

/**
 * Builds small matches the way the program does: rule data as a module config gives it, a map
 * made in the editor (a campaign), a scenario of it, and a game created, set up and started from
 * that scenario.
 */
public final class SmallMatches {

	/** Width and height of the board. */
	public static final int WIDTH = 8, HEIGHT = 6;

	private SmallMatches() {
	}

	/**
	 * The rule data: cash, the null nation and league, two nations a foot combat type and a foot
	 * soldier with 3.0 moves (movement points are tenths).
	 */
	public static WorldData rules() throws TaskException {
		WorldData data = WorldData.create();
		data.addMatter(Settlement.create("Cash", 0xFFFFFF00, UnsignedInt.NONE), ServicePair.create());
		data.addNation(Realm.create("None", "None", "None", 0xFF808080, Stockpile.create(), UnsignedInt.NONE), ServiceBundle.create());
		data.addNation(Realm.create("Red", "Red", "Reds", 0xFFFF0000, Stockpile.create()), ServiceBundle.create());
		data.addNation(Realm.create("Blue", "Blue", "Blues", 0xFF0000FF, Stockpile.create()), ServiceBundle.create());
		data.addLeague(TradeGood.create("None", "None", 0xFF808080, Stockpile.create(), UnsignedInt.NONE), Negotiation.create());
		NamedRef foot = NamedRef.create("Foot");
		data.addCombat(foot, TerrainSprite.create());
		ComputerPosition soldier = ComputerPosition.create("Soldier", "Foot soldier");
		soldier.setPosition(ComponentPosition.create(Elevation.BASE, false, false, true, false, false, false, false));
		soldier.setOwnership(DetectionInfo.create(2, false, true, false));
		soldier.setMovement(MovementComponent.create(30, Integer.MAX_VALUE, true, false, new CountMap(1), null, 0,
				false, false, false, false, false, false, false, false, false, 0, 0, 0, 0, 0));
		// strength 100, attack range 1, defense 10 and offense 20
		soldier.setArmament(Armament.create(100, foot, new CountMap(1), 1, 10, new CountMap(1), 0, null, 20, new CountMap(1), 0, null,
				0, new CountMap(1), 0, 0, false, 0, 0, 0, 0, 0, 100, 100, false));
		// bought for 40 cash in a town
		CountMap price = new CountMap(1);
		price.put(data.getDefaultUnit(), 40);
		soldier.setTransport(GeneratorComponent.create(price, 0, 0, false, false, false, false, true, null, 0, 0, 0, null,
				new Invention[0], new Estate[0], null, true, new CountMap(1)));
		soldier.validate();
		data.addSchema(soldier, PieceGraphics.create(new Aspect[0]), ActionGraphics.create(), TileMap.create());
		// a town (schema 1), on land, that can be owned, and a market (estate 0) that costs 30 cash
		ComputerPosition town = ComputerPosition.create("Town", "A town");
		town.setPosition(ComponentPosition.create(Elevation.BASE, false, false, true, true, true, false, false));
		town.setOwnership(DetectionInfo.create(2, true, true, false));
		town.setCiv(CivComponent.create(Size.maxSize, true, false, new Building[0], 0, 0, 0));
		// it hosts up to two foot soldiers
		town.setGarrison(Hosting.create(2, new ItemSlot[] {ItemSlot.create(Elevation.BASE, false, false, true)}, 0, false, 0, 0));
		data.addSchema(town, PieceGraphics.create(new Aspect[0]), ActionGraphics.create(), TileMap.create());
		Estate market = Estate.create("Market");
		OrderedMap cost = new OrderedMap();
		cost.put(data.getDefaultUnit(), 30);
		market.setConsumes(cost);
		market.setProduces(new OrderedMap());
		market.setGains(new OrderedMap());
		data.addEstate(market, UnitSprite.create());
		return data;
	}

	/**
	 * A started match on grass: a human plays Red (nation 0) with a soldier at (2,2), the computer
	 * plays Blue (nation 1) with a soldier at (4,2), two tiles away.
	 */
	public static GameState started() throws TaskException {
		return started(com.elrefen.app.goal.StartingRelation.TOTAL_WAR); // the nations start at war
	}

	/** The started match with the given starting relation between the nations (null: none). */
	public static GameState started(com.elrefen.app.goal.StartingRelation relation) throws TaskException {
		Scenario scenario = scenario();
		GameState game = GameState.create(scenario, null, "Test", null, null, GameSettings.loadFrom(scenario), VictoryCondition.create());
		Updater.applyEffects(game, new TeamAssignment(scenario), 0, 0);
		Updater.assignNation(game, Member.create(UserType.PEER), game.getNationAt(0));
		game.getNationAt(1).setContent(AiDifficulty.NORMAL.getTypeId());
		game.getRuleSet().setGoal(relation);
		Updater.applyGameSetup(game, Clock.create(), SeededRandom.createSeeded());
		Updater.startGame(game, Clock.create());
		return game;
	}

	/** The map's scenario on grass: Red (nation 0) with a soldier at (2,2), Blue (nation 1) with one at (4,2). */
	public static Scenario scenario() throws TaskException {
		Campaign campaign = Campaign.create(null, null, "Test", null, rules(), null, "Map", null, null, WIDTH, HEIGHT, false);
		GameState map = campaign.getMap().getContent();
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				map.getBoard().getTileAt(x, y).setTerrain(Terrain.EARTH_GRASS);
			}
		}
		place(map, map.addNation(map.getLastId(), map.getCommandAt(0)), 2, 2);
		place(map, map.addNation(map.getLastId(), map.getCommandAt(1)), 4, 2);
		Scenario scenario = campaign.createScenario(null, "Test", null, null);
		// the commando option off, as the setup panel has it by default: the soldiers are no commandos
		scenario.getSetup().getRuleSet().setTradeEnabled(false);
		return scenario;
	}

	/**
	 * The computer player's session on Blue, as AiController makes it, with the turn's events
	 * replayed. (A human player's replay reads the running app's replay options.)
	 */
	public static GameSession computerSession(GameState game) {
		GameSession session = new GameSession(game, new EventLog(game.getNationAt(1)), false, false, null);
		while (session.getController().hasNext()) {
			session.getController().advance();
		}
		return session;
	}

	/** Places a town of the nation at (column, row). */
	public static Unit town(GameState game, Province nation, int column, int row) {
		return place(game, nation, column, row, 1);
	}

	private static Unit place(GameState map, Province nation, int column, int row) {
		return place(map, nation, column, row, 0);
	}

	private static Unit place(GameState map, Province nation, int column, int row, int schema) {
		Unit soldier = map.placePiece(map.allocatePiece(), map.getWonderAt(schema), column, row);
		soldier.getBattle().setProvince(nation);
		soldier.getBattle().setActive(true);
		return soldier;
	}
}
