package com.elrefen.app.director.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.NewGameTest;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Terrain;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.boot.log.LoggerHolder;
import com.elvovex.lib.boot.log.MemoryLogger;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import org.junit.Before;
import org.junit.Test;

/**
 * Editing a new map as the editor's panels do it: add a scenario, paint terrain and flora, place a
 * town and delete it again, resize the map.
 */
public class MapEditingTest {

	private DirectorEdit edit;

	@Before
	public void newMap() {
		ClockPlatform.install();
		LoggerHolder.set(new MemoryLogger(10000, 1000));
		Campaign map = Campaign.create(PackKey.create(), Version.DRAFT, "en", Rank.ZERO, NewGameTest.world(), null,
				"My Map", "This is a map.", null, 12, 8, false);
		edit = new DirectorEdit(map, null);
	}

	@Test
	public void paintPlaceRemoveAndResize() {
		edit.resetMap(false);
		assertEquals(1, edit.getScenarioCount());
		GameState base = edit.getMapInfo().getBoard();
		GameState scenario = edit.getActiveBundle();

		// the terrain tab paints every bundle alike
		edit.setTileType(3, 2, Terrain.EARTH_GRASS);
		edit.setTileFlora(3, 2, Flora.FLORA_PINE);
		for (GameState bundle : new GameState[] {base, scenario}) {
			assertSame(Terrain.EARTH_GRASS, bundle.getBoard().getTile(3, 2).getTerrain());
			assertSame(Flora.FLORA_PINE, bundle.getBoard().getTile(3, 2).getFlora());
			assertSame(Terrain.WATER, bundle.getBoard().getTile(4, 2).getTerrain());
		}

		// the objects tab: add a town on the grass, then DEL it
		ComputerPosition town = scenario.getPosition(0);
		assertEquals("Town", town.getName());
		Unit placed = edit.placeSchema(town, 3, 2);
		assertNotNull(placed);
		assertEquals(1, scenario.getPieceCount());
		assertSame(placed, scenario.getBoard().getTile(3, 2).getUnit());
		edit.editSchema(placed);
		assertEquals(0, scenario.getPieceCount());

		// the map setup: a new size for every bundle
		edit.setBundleSize(20, 10, false);
		for (GameState bundle : new GameState[] {base, scenario}) {
			assertEquals(20, bundle.getBoard().getWidth());
			assertEquals(10, bundle.getBoard().getHeight());
		}
		assertSame(Terrain.EARTH_GRASS, scenario.getBoard().getTile(3, 2).getTerrain());
	}

	@Test
	public void shrinkingTheMapRemovesThePiecesOnTheDroppedTiles() {
		edit.resetMap(false);
		GameState scenario = edit.getActiveBundle();
		edit.setTileType(10, 6, Terrain.EARTH_GRASS);
		assertNotNull(edit.placeSchema(scenario.getPosition(0), 10, 6));
		assertEquals(1, scenario.getPieceCount());

		edit.setBundleSize(8, 6, false);
		assertEquals(0, scenario.getPieceCount());
	}

	@Test
	public void movingTheFirstScenarioUpKeepsIt() {
		edit.resetMap(false);
		try {
			edit.setReverse(true);
		} catch (IndexOutOfBoundsException expected) {
			// there is no place above the first
		}
		assertEquals(1, edit.getScenarioCount());
	}

	@Test
	public void anEmptyMapsGoalIsClearedAndLaterEditsStillRefreshIt() {
		// nothing on the water to control: the first refresh finds the supremacy goal invalid
		edit.setWrapping(true);
		edit.setWrapping(false);

		GameState base = edit.getMapInfo().getBoard();
		assertNull(base.getGoal());
		assertFalse(base.getBoard().isWrapping());
	}
}
