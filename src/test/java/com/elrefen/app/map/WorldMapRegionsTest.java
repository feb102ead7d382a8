package com.elrefen.app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.NewGameTest;
import com.elrefen.app.component.ComponentPosition;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elrefen.app.pathfinding.AbstractMoveRules;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.suid.UnsignedInt;
import org.junit.Before;
import org.junit.Test;

/**
 * The areas and coasts of the board that movement rests on: the path finder's step map stays in
 * the target's connected area, and a unit that may only stand on coastal water is placed there and
 * nowhere out at sea.
 */
public class WorldMapRegionsTest {

	private GameState game;

	@Before
	public void twoIslandsInTheSea() {
		ClockPlatform.install();
		game = GameState.createMatch(null, null, null, null, "test", null, null, null, NewGameTest.world(), 16, 10, false);
		WorldMap map = game.getBoard();
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 16; x++) {
				boolean west = x >= 1 && x <= 4 && y >= 2 && y <= 6;
				boolean east = x >= 7 && x <= 9 && y >= 2 && y <= 6;
				map.getTile(x, y).setTerrain(west || east ? Terrain.EARTH_GRASS : Terrain.WATER);
			}
		}
		game.resetBoard();
	}

	@Test
	public void stepMapCoversTheTargetsAreaOnlyAndAmphibiousMoversItsCoastalWaters() {
		AStarPathFinder finder = new AStarPathFinder();
		finder.reset(new AbstractMoveRules() {
			@Override
			protected GameState getGameState() {
				return game;
			}
		}, 16, 10, false);

		finder.setTarget(2, 4, false);
		assertEquals(0, finder.getStepCost(2, 4));
		assertEquals(2, finder.getStepCost(4, 4)); // the island's coast
		assertEquals(2, finder.getStepCost(2, 2));
		assertEquals(Integer.MAX_VALUE, finder.getStepCost(5, 4)); // the sea
		assertEquals(Integer.MAX_VALUE, finder.getStepCost(7, 4)); // the other island

		finder.setTarget(2, 4, true);
		assertEquals(3, finder.getStepCost(5, 4)); // water touching the island
		assertEquals(Integer.MAX_VALUE, finder.getStepCost(6, 4)); // touches the other island only
		assertEquals(Integer.MAX_VALUE, finder.getStepCost(14, 8)); // open sea
	}

	@Test
	public void beachUnitStandsOnCoastalWaterButNotOnOpenSea() {
		ComputerPosition boat = ComputerPosition.create("Boat", "Lands on beaches");
		boat.setPosition(ComponentPosition.create(Elevation.BASE, false, true, false, false, false, false, false));
		Unit landed = game.placePiece(game.allocatePiece(), boat, 5, 4);
		assertSame(landed, game.getBoard().getTile(5, 4).getUnitFor(Elevation.BASE));
		try {
			game.placePiece(UnsignedInt.of(99), boat, 14, 8);
			fail("placed out at sea");
		} catch (RuntimeException expected) {
			// cannot be placed there
		}
	}
}
