/*
 * Checks that a move order from the computer player's controller takes Blue's soldier from (4,2)
 * along a two-step path to (6,2), charges both steps against its movement and leaves the order in
 * the controller's log as a MovePathOrder.
 */
package com.elrefen.app.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.action.codec.MovePathOrder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.HighlightType;

import org.junit.Test;

public class UnitOrderTest {

	@Test
	public void aMoveOrderTakesTheUnitAlongItsPath() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		GameSession session = SmallMatches.computerSession(game);
		GameController controller = session.getController();
		// the next own unit waiting for orders
		Unit soldier = controller.nextUnmovedPiece();
		HexPosition[] path = {HexPosition.of(4, 2), HexPosition.of(5, 2), HexPosition.of(6, 2)};

		controller.moveUnit(soldier, HighlightType.NORMAL, path, session.getWorld().getBoard().getTile(path[2]), null);

		assertTrue(controller.flush());
		// The soldier is looked up again by its id, so the checks read the piece the world holds
		// after flush.
		soldier = session.getWorld().getPieceById(soldier.getTarget());
		assertTrue(soldier.getMovement().getLocation().isAt(6, 2));
		// 30 tenths less two steps of 10 each leave 10.
		assertEquals(10, soldier.getSupply().getMovesLeft());
		assertTrue(controller.getLog().getEvent(controller.getLog().size() - 1) instanceof MovePathOrder);
	}
}
