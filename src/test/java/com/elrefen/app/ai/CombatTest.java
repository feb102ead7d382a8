package com.elrefen.app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.component.Armament;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.properties.CountMap;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * An attack as the turn runs it: the computer's Blue soldier at (4,2) orders an attack on the Red
 * soldier at (2,2), and the order is turned into the movement with its combat on the game, with
 * the path finder bound to the game as the Updater binds it.
 */
public class CombatTest {

	private GameState game;
	private Unit blue;
	private Unit red;

	@Before
	public void startMatch() throws Exception {
		DeviceStandIn.install();
		game = SmallMatches.started();
		// the combat loss total, as the map editor sets it
		game.getBoard().getSettings().setLevel(100);
		// each nation holds the tile its soldier starts on
		game.getBoard().getTileAt(2, 2).setOwner(game.getNationAt(0));
		game.getBoard().getTileAt(4, 2).setOwner(game.getNationAt(1));
		blue = game.getBoard().getTileAt(4, 2).getUnitFor(com.elrefen.app.game.rules.Elevation.BASE);
		red = game.getBoard().getTileAt(2, 2).getUnitFor(blue.getKind().getElevation());
	}

	private void attack() {
		attack(red, new HexPosition[] {HexPosition.of(4, 2), HexPosition.of(3, 2)});
	}

	private void attack(Unit defender, HexPosition[] path) {
		GameSession session = SmallMatches.computerSession((GameState) GameState.registry.copy(game));
		GameController controller = session.getController();
		Unit attacker = controller.nextUnmovedPiece();
		Unit target = session.getWorld().getPieceById(defender.getTarget());
		controller.moveUnit(attacker, HighlightType.ATTACK_UNIT, path, null, target);
		assertTrue(controller.flush());
		Event order = controller.getLog().getEvent(controller.getLog().size() - 1);

		AStarPathFinder finder = new AStarPathFinder();
		finder.setup(new PlayerContext(game), game.getBoard().getWidth(), game.getBoard().getHeight(), game.getBoard().isWrapped());
		order.toEvent(game.getNationAt(1), game, finder, new ArrayList()).run(game);
	}

	@Test
	public void anAttackOrderIsFoughtOutAndMeansWar() {
		attack();

		// equal soldiers share the combat loss total evenly
		assertEquals(50, blue.getRepair().getHealth());
		assertEquals(50, red.getRepair().getHealth());
		// the attacker stays next to the defender's tile, one step (within its moves) from where it stood
		assertEquals(1, blue.getMovement().getLocation().distanceTo(red.getMovement().getLocation()));
		assertEquals(1, blue.getMovement().getLocation().distanceTo(HexPosition.of(4, 2)));
		assertEquals(DiplomacyStatus.AT_WAR, game.getNationAt(1).getDiplomacy().getStatus(game.getNationAt(0)));
	}

	@Test
	public void aDefenderLeftWithoutStrengthIsDestroyedAndTheAttackerTakesItsTile() {
		red.getRepair().setHealth(10);

		attack();

		assertNull(game.getPieceById(red.getTarget()));
		assertTrue(blue.getMovement().getLocation().isAt(2, 2));
		assertTrue(blue.getRepair().getHealth() > 50);
	}

	@Test
	public void aUnitCapturesADefendedTownAndMovesIn() {
		// the town schema (own: capturable) gets a combat part of strength 1, as capturable pieces have
		game.getWonderAt(1).setArmament(Armament.create(1, game.getWonderAt(0).getArmament().getCombatType(), new CountMap(1), 1, 10, new CountMap(1), 0, null,
				0, new CountMap(1), 0, null, 0, new CountMap(1), 0, 0, false, 0, 0, 0, 0, 0, 100, 100, false));
		Unit town = SmallMatches.town(game, game.getNationAt(0), 2, 3);

		attack(town, new HexPosition[] {HexPosition.of(4, 2), HexPosition.of(3, 2)});

		assertSame(town, game.getPieceById(town.getTarget()));
		assertTrue(blue.getMovement().getLocation().isAt(2, 3));
		assertSame(game.getNationAt(1), town.getBattle().getProvince());
	}
}
