/*
 * Tests the path finder for Red's soldier on a freshly started small match, rebuilt before each
 * test so no test sees another's moves. The finder is set up with the game's board width, height
 * and wrapping through a PlayerContext, and Red's unit is read from the base elevation of tile
 * (2,2). The tests check a path capped by the soldier's moves, a route that keeps off the tiles
 * next to Blue's soldier at (4,2), and a picked tile too far away that is only walked toward.
 */
package com.elrefen.app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elrefen.app.pathfinding.Path;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * The path finder as the Updater binds it to the game, searching for Red's soldier at (2,2) with
 * Blue's soldier, at war with it, at (4,2).
 */
public class PathSearchTest {

	private AStarPathFinder finder;
	private GameState game;
	private Unit red;

	@Before
	public void startMatch() throws Exception {
		DeviceStandIn.install();
		game = SmallMatches.started();
		finder = new AStarPathFinder();
		// setup has to run before any findPath call, since it gives the finder the board's size
		// and wrapping along with the game context it searches in.
		finder.setup(new PlayerContext(game), game.getBoard().getWidth(), game.getBoard().getHeight(), game.getBoard().isWrapped());
		red = game.getBoard().getTileAt(2, 2).getUnitFor(Elevation.BASE);
	}

	@Test
	public void theSoldiersThreeMovesTakeItThreeTilesAway() {
		// The result holds both end tiles, so moving from (2,2) to (2,5) gives 4 entries: the
		// start plus three steps, one for each move left.
		Path path = finder.findPath(red, 2, 2, 2, 5, red.getSupply().getMovesLeft());

		assertNotNull(path);
		assertEquals(4, path.size());
	}

	@Test
	public void aPathGoesAroundTheEnemysZoneRatherThanThroughIt() {
		// Integer.MAX_VALUE as the move limit means no move budget cuts the search short, so only
		// the route's cost decides its shape.
		Path path = finder.findPath(red, 2, 2, 6, 2, Integer.MAX_VALUE);

		assertNotNull(path);
		// Skipping the first and last entries (start and goal) leaves the tiles in between, and
		// each of them has to be more than one tile from the enemy at (4,2).
		for (int i = 1; i < path.size() - 1; i++) {
			assertTrue(HexPosition.distance(path.get(i).getX(), path.get(i).getY(), 4, 2) > 1);
		}
	}

	@Test
	public void aPickedTileBeyondTheMovesIsWalkedTowardAsFarAsTheMovesGo() {
		HexPosition far = HexPosition.of(7, 5);
		// With the NORMAL highlight a tile beyond reach gives no path at all, while NORMAL_TILE
		// gives a partial one.
		assertNull(red.getSupply().findPath(new ArrayList(), finder, game, HighlightType.NORMAL, far));

		HexPosition[] path = red.getSupply().findPath(new ArrayList(), finder, game, HighlightType.NORMAL_TILE, far);
		assertNotNull(path);
		// three moves, three steps at most, each nearer the picked tile
		assertTrue(path.length >= 2 && path.length <= 4);
		// Comparing the last entry with the first shows the walk ends nearer the picked tile than
		// where it began.
		assertTrue(path[path.length - 1].distanceTo(far) < path[0].distanceTo(far));
	}
}
