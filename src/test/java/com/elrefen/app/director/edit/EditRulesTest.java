/*
 * Drives DirectorEdit the way the editor's panels call it, and checks the refusals and clean-ups
 * it performs. Before each test a clock platform and an in-memory logger are installed. Each test
 * then builds a fresh campaign through edit(), which resets the map to one selected scenario. The
 * checks cover both the campaign's base board (getMapInfo().getBoard()) and the active scenario
 * bundle, since an edit has to reach every bundle.
 */
package com.elrefen.app.director.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.NewGameTest;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Terrain;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.boot.log.LoggerHolder;
import com.elvovex.lib.boot.log.MemoryLogger;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import org.junit.Before;
import org.junit.Test;

/** The rules the editor's tools rest on: what they refuse, and what the refresh after an edit tidies. */
public class EditRulesTest {

	@Before
	public void installPlatform() {
		ClockPlatform.install();
		LoggerHolder.set(new MemoryLogger(10000, 1000));
	}

	/** A new map with one scenario, selected, as the editor's Add button leaves it. */
	static DirectorEdit edit(Version version) {
		// The version passed in decides what may be removed: Version.DRAFT allows removing a
		// nation, while a numbered version refuses it.
		Campaign map = Campaign.create(PackKey.create(), version, "en", Rank.ZERO, NewGameTest.world(), null,
				"My Map", "This is a map.", null, 12, 8, false);
		DirectorEdit edit = new DirectorEdit(map, null);
		edit.resetMap(false);
		return edit;
	}

	@Test
	public void nationsAreRemovedOnlyFromDraftMapsAndWhenUnused() throws Exception {
		// Version 1 counts as published, so removal throws TaskException and the first nation
		// stays at index 0.
		DirectorEdit live = edit(new Version(1));
		Realm first = live.getNationAt(0);
		try {
			live.removeNation(first);
			fail("a published map lost a nation");
		} catch (TaskException expected) {
			assertSame(first, live.getNationAt(0));
		}

		DirectorEdit draft = edit(Version.DRAFT);
		int nations = draft.getNationCount();
		Realm used = draft.getNationAt(0);
		Realm unused = draft.getNationAt(1);
		// Creating a province for the first nation puts that nation in use, so removing it must
		// throw and leave the count unchanged.
		draft.createProvince(used);
		try {
			draft.removeNation(used);
			fail("a nation still playing was removed");
		} catch (RuntimeException expected) {
			assertEquals(nations, draft.getNationCount());
		}
		draft.removeNation(unused);
		assertEquals(nations - 1, draft.getNationCount());
		// Removing the unused nation drops its command, looked up by target, from the base board
		// and from the scenario alike.
		assertNull(draft.getMapInfo().getBoard().getCommandById(unused.getTarget()));
		assertNull(draft.getActiveBundle().getCommandById(unused.getTarget()));
	}

	@Test
	public void playersTabGivesOnlyLandAndTheRefreshDropsNationsWithout() {
		DirectorEdit edit = edit(Version.DRAFT);
		edit.setTileType(3, 2, Terrain.EARTH_GRASS);
		GameState scenario = edit.getActiveBundle();

		Unit town = edit.placeSchema(scenario.getPosition(0), 3, 2);
		Province owner = edit.createProvince(edit.getNationAt(0));
		assertSame(owner, edit.getSelectedProvince());
		// Tile 3,2 was painted grass and 4,2 was not, so the toggles give only the land tile to
		// the selected province. The town standing on 3,2 follows to the same owner.
		edit.toggleTile(3, 2);
		edit.toggleTile(4, 2);
		assertSame(owner, scenario.getBoard().getTile(3, 2).getOwner());
		assertSame(owner, town.getBattle().getProvince());
		assertNull(scenario.getBoard().getTile(4, 2).getOwner());
		// The refresh then records 3,2 as the province's tile.
		edit.updateAllBundles(false);
		assertSame(scenario.getBoard().getTile(3, 2), owner.getTile());

		// a nation with neither land nor pieces goes at the import's closing refresh
		Province landless = edit.createProvince(edit.getNationAt(1));
		assertEquals(2, scenario.getCountryCount());
		// With true, the refresh also drops provinces that hold neither land nor pieces. The count
		// goes from 2 to 1, the owner keeps index 0, and the landless province is no longer found.
		edit.updateAllBundles(true);
		assertEquals(1, scenario.getCountryCount());
		assertSame(owner, scenario.getCountryAt(0));
		assertEquals(-1, scenario.indexOf(landless));
	}

	@Test
	public void riversNeedARiverNeighbour() {
		DirectorEdit edit = edit(Version.DRAFT);
		for (int y = 2; y <= 4; y++) {
			edit.setTileType(3, y, Terrain.EARTH_GRASS);
		}
		edit.setTileFlora(3, 2, Flora.RIVER);
		GameState scenario = edit.getActiveBundle();
		// A lone river tile has no river neighbour, so the flora is refused at once.
		assertNull(scenario.getBoard().getTile(3, 2).getFlora());

		// With auto refresh off, both river tiles are painted before the check runs, so at the
		// refresh each finds the other as its neighbour.
		edit.setAutoRefresh(false);
		edit.setTileFlora(3, 3, Flora.RIVER);
		edit.setTileFlora(3, 4, Flora.RIVER);
		edit.setAutoRefresh(true);
		edit.updateAllBundles(false);
		assertSame(Flora.RIVER, scenario.getBoard().getTile(3, 3).getFlora());
		assertSame(Flora.RIVER, scenario.getBoard().getTile(3, 4).getFlora());
	}

	@Test
	public void aResizeKeepsTheExploredTilesAndHidesTheNewOnesUnderExplorationFog() {
		DirectorEdit edit = edit(Version.DRAFT);
		Province owner = edit.createProvince(edit.getNationAt(0));
		edit.setExplored(false);
		// The map is unexplored, so only the toggled tile is seen. After growing to 14x9, 3,2
		// stays visible, while its unseen neighbour and the new corner 13,8 stay hidden.
		edit.toggleVision(3, 2);

		edit.setBundleSize(14, 9, false);
		assertTrue(owner.getVision().isVisibleAt(3, 2));
		assertFalse(owner.getVision().isVisibleAt(4, 2));
		assertFalse(owner.getVision().isVisibleAt(13, 8));

		// an explored map shows the new tiles too
		edit.setExplored(true);
		// With explored set, growing to 16x9 reveals the new corner 15,8 as well.
		edit.setBundleSize(16, 9, false);
		assertTrue(owner.getVision().isVisibleAt(15, 8));
	}

	@Test
	public void theImportsResizeWipesTheMapAndAShiftMovesIt() {
		DirectorEdit edit = edit(Version.DRAFT);
		GameState scenario = edit.getActiveBundle();
		edit.setTileType(3, 2, Terrain.EARTH_GRASS);
		edit.setTileType(5, 5, Terrain.EARTH_PLAIN);
		Province owner = edit.createProvince(edit.getNationAt(0));
		edit.toggleTile(3, 2);
		edit.placeSchema(scenario.getPosition(0), 3, 2);
		assertEquals(1, scenario.getPieceCount());

		// the map setup's offset: land moves, pieces and owners go
		edit.setBundleOffset(1, 2);
		assertSame(Terrain.EARTH_GRASS, scenario.getBoard().getTile(4, 4).getTerrain());
		assertSame(Terrain.WATER, scenario.getBoard().getTile(3, 2).getTerrain());
		assertSame(Terrain.EARTH_PLAIN, edit.getMapInfo().getBoard().getBoard().getTile(6, 7).getTerrain());
		assertEquals(0, scenario.getPieceCount());
		assertNull(scenario.getBoard().getTile(4, 4).getOwner());

		// the terrain import resizes with cut-off: all land and pieces go, vision follows the size
		edit.toggleTile(4, 4);
		edit.placeSchema(scenario.getPosition(0), 4, 4);
		// without fog of war (the diplomacy option) a nation has discovered every tile
		scenario.getRuleSet().setDiplomacy(Boolean.FALSE);
		// Passing true wipes the land and the pieces, and the owner then sees all 6 x 5 = 30 tiles
		// of the new size.
		edit.setBundleSize(6, 5, true);
		assertEquals(0, scenario.getPieceCount());
		assertEquals(0, scenario.getBoard().countTerrain(Terrain.EARTH_GRASS));
		assertEquals(6 * 5, owner.getVision().countVisible());
	}
}
