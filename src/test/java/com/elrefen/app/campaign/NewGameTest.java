package com.elrefen.app.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.ai.Updater;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.component.CivComponent;
import com.elrefen.app.component.ComponentPosition;
import com.elrefen.app.component.DetectionInfo;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.economy.pricing.ServicePair;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.SupremacyGoal;
import com.elrefen.app.map.GameDate;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elvovex.lib.account.access.MailAddressList;
import com.elvovex.lib.boot.log.LoggerHolder;
import com.elvovex.lib.boot.log.MemoryLogger;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.players.HumanPlayer;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.time.Clock;
import org.junit.Before;
import org.junit.Test;

/**
 * Starting a new single-player game: a random map is generated from a world's schemas with a
 * fixed seed, then a match is made from the scenario and set up for one human player, as the
 * generate panel, the setup panel and the setup menu do it.
 */
public class NewGameTest {

	@Before
	public void installPlatform() {
		ClockPlatform.install();
		// the generator logs the settlements it cannot place
		LoggerHolder.set(new MemoryLogger(10000, 1000));
	}

	/** A world as the module parser fills it: the null entries, four nations, two leagues and a town. */
	public static WorldData world() {
		WorldData world = WorldData.create();
		world.addMatter(Settlement.create("Cash", 0xFFE0C000, UnsignedInt.NONE), ServicePair.create());
		world.addNation(Realm.create("None", "None", "None", 0xFF808080, Stockpile.create(), UnsignedInt.NONE), ServiceBundle.create());
		for (int i = 0; i < 4; i++) {
			world.addNation(Realm.create("Nation" + i, "Adjective" + i, "Plural" + i, 0xFF000000 + 0x3F0000 * i, Stockpile.create()), ServiceBundle.create());
		}
		world.addLeague(TradeGood.create("None", "None", 0xFF808080, Stockpile.create(), UnsignedInt.NONE), Negotiation.create());
		for (int i = 0; i < 2; i++) {
			world.addLeague(TradeGood.create("League" + i, "Allied" + i, 0xFF0000FF, Stockpile.create()), Negotiation.create());
		}
		// a settlement: stands on land, also in forests, can be owned, and can be a nation's commando unit (the
		// setup's commando option needs one)
		ComputerPosition town = ComputerPosition.create("Town", "A town");
		town.setPosition(ComponentPosition.create(Elevation.BASE, false, false, true, true, true, false, false));
		town.setOwnership(DetectionInfo.create(2, true, true, true));
		town.setCiv(CivComponent.create(Size.maxSize, true, false, new Building[0], 0, 0, 0));
		world.addSchema(town, null, null, null);
		return world;
	}

	static MapGenerator generator() {
		return MapGenerator.create(null, null, null, null, "random", null, "Random", null, "Random Map", "A random map", null);
	}

	static GenerationOptions options(long seed, int nations, int teams) {
		return new GenerationOptions(null, "Generated", "A generated map", null, new SeededRandom(seed), 50, 34, false,
				GameDate.createForYear(1), LandShape.CONTINENTS, RegionFilter.ALL, 100, 100, 100, 100, 100, nations, teams, 100, 100);
	}

	@Test
	public void generatedMapIsSetUpAndStartedForOneHumanPlayer() throws Exception {
		WorldData world = world();
		Scenario scenario = generator().generate(world, options(42L, 3, 0));

		// the map: the chosen size, with land and water
		GameState setup = scenario.getSetup();
		WorldMap map = setup.getBoard();
		assertEquals(50, map.getWidth());
		assertEquals(34, map.getHeight());
		int water = map.countTerrain(Terrain.WATER);
		assertTrue("water " + water, water > 0 && water < 50 * 34);

		// the nations: one of each of the first three nation schemas, each holding one town on land,
		// with the free land around it; the towns keep more than 5 tiles apart
		assertEquals(3, setup.getCount());
		assertEquals(3, setup.getPieceCount());
		for (int i = 0; i < setup.getCount(); i++) {
			Province nation = setup.getNationAt(i);
			assertSame(world.getNation(i), nation.getRegion());
			Unit town = null;
			for (int j = 0; j < setup.getPieceCount(); j++) {
				if (setup.getPieceAt(j).getBattle().getProvince() == nation) {
					town = setup.getPieceAt(j);
				}
			}
			assertNotNull(nation + " has no town", town);
			assertTrue(town.getTile().getTerrain().isLand());
			HexPosition at = town.getLocation();
			for (HexDirection direction : HexDirection.getAll()) {
				if (map.isNeighborInBounds(at, direction)) {
					Tile neighbor = map.getNeighbor(at, direction);
					if (neighbor.isLand() && !neighbor.hasAnyUnit()) {
						assertSame(nation, neighbor.getOwner());
					}
				}
			}
			for (int j = 0; j < setup.getPieceCount(); j++) {
				Unit other = setup.getPieceAt(j);
				assertTrue(other == town || at.distanceTo(other.getLocation()) > 5);
			}
		}

		// the match: a copy of the scenario with the chosen rules and goal, set up for one human
		GameSettings settings = GameSettings.loadFrom(scenario);
		settings.setDiplomacyLocked(true);
		GameState game = GameState.create(scenario, null, "My Game", null, null, settings, SupremacyGoal.create());
		assertNotSame(setup, game);
		assertEquals(3, game.getCount());
		assertEquals(3, game.getPieceCount());
		Updater.applyGameSetup(game, Clock.getInstance(), new SeededRandom(7L));
		assertTrue(game.getCurrentDate().isInit());
		assertTrue(game.getSession() instanceof SupremacyGoal);

		MailAddressList players = new MailAddressList(1);
		players.add(HumanPlayer.createNumbered(0));
		MatchState state = MatchState.createWithAccounts(game, players);
		assertSame(game, state.getRealm());
		assertEquals(1, state.getPlayerCount());
		assertEquals("My Game", state.getRealm().getNameKey());
	}
}
