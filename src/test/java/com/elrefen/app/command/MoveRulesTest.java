/*
 * Checks how a move order given through the computer player's controller changes the started small
 * match, where Blue's soldier starts at (4,2) with 30 tenths of movement and Red's stands at
 * (2,2). Each test sends one order with moveUnit, commits it with flush, then reads the piece back
 * from the session's world by its id. The last test also encodes the order, decodes it and replays
 * it on a copy of the world taken before the move.
 */
package com.elrefen.app.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.HighlightType;
import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.ByteArrayReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import org.junit.Before;
import org.junit.Test;

/** The rules a move order rests on: what a step costs, an attack, and the order's codec. */
public class MoveRulesTest {

	private GameSession session;
	private GameController controller;
	private Unit blue;
	private Unit red;

	@Before
	public void startMatch() throws Exception {
		DeviceStandIn.install();
		session = SmallMatches.computerSession(SmallMatches.started());
		controller = session.getController();
		// Blue's soldier is the computer player's next piece without orders; red is the piece on
		// (2,2) at the elevation of blue's kind.
		blue = controller.nextUnmovedPiece();
		red = session.getWorld().getBoard().getTile(HexPosition.of(2, 2)).getUnitFor(blue.getKind().getElevation());
	}

	/**
	 * Reads the piece the world now holds under blue's id, so the checks see the state after flush
	 * and not the reference kept from setup.
	 */
	private Unit blueNow() {
		return session.getWorld().getPieceById(blue.getTarget());
	}

	@Test
	public void aStepIntoAnEnemysZoneLeavesOnlyTheCostOfTheNextStep() {
		// The path begins on the unit's own tile (4,2) and ends on (3,2), next to Red at (2,2).
		HexPosition[] path = {HexPosition.of(4, 2), HexPosition.of(3, 2)};
		controller.moveUnit(blue, HighlightType.NORMAL, path, session.getWorld().getBoard().getTile(path[1]), null);

		assertTrue(controller.flush());
		// one step costs 1.0 of the 3.0 moves, but next to the enemy only one more step's worth is left
		assertEquals(10, blueNow().getSupply().getMovesLeft());
	}

	@Test
	public void withZoneOfControlOffAStepNextToAnEnemyKeepsTheRestOfTheMoves() {
		// With the rule set's research flag cleared, the same single step leaves 20 tenths: 30
		// less 10 for the step.
		session.getWorld().getRuleSet().setResearchEnabled(Boolean.FALSE);
		HexPosition[] path = {HexPosition.of(4, 2), HexPosition.of(3, 2)};
		controller.moveUnit(blue, HighlightType.NORMAL, path, session.getWorld().getBoard().getTile(path[1]), null);

		assertTrue(controller.flush());
		assertEquals(20, blueNow().getSupply().getMovesLeft());
	}

	@Test
	public void anAttackUsesUpAllMovement() {
		HexPosition[] path = {HexPosition.of(4, 2), HexPosition.of(3, 2)};
		// An attack is given no target tile; the Red piece is passed as the target instead.
		controller.moveUnit(blue, HighlightType.ATTACK_UNIT, path, null, red);

		assertTrue(controller.flush());
		assertEquals(0, blueNow().getSupply().getMovesLeft());
		assertTrue(blueNow().getMovement().getLocation().isAt(3, 2));
	}

	@Test
	public void aMoveOrderSurvivesItsCodecAndGivesTheSameMoveOnACopyOfTheGame() throws Exception {
		// The copy is taken before the order is given, so it still has Blue at (4,2) when the
		// decoded order is processed on it.
		GameState copy = (GameState) GameState.registry.copy(session.getWorld());
		HexPosition[] path = {HexPosition.of(4, 2), HexPosition.of(5, 2), HexPosition.of(6, 2)};
		controller.moveUnit(blue, HighlightType.NORMAL, path, session.getWorld().getBoard().getTile(path[2]), null);
		Event order = controller.getLog().getEvent(controller.getLog().size() - 1);

		BlockBuffer bytes = new BlockBuffer();
		Writer writer = new Writer(new DataWriter(bytes));
		Event.serializer.write(writer, order);
		// The writer is ended before the buffer's bytes are taken out, so the decoder reads the
		// order as it was written.
		writer.end();
		Event decoded = (Event) Event.serializer.read(new SerialDecoder(new DataReader(new ByteArrayReader(bytes.toByteArray()))));
		decoded.process(copy);

		Unit moved = copy.getPieceById(blue.getTarget());
		assertTrue(moved.getMovement().getLocation().isAt(6, 2));
		// Two steps of 10 tenths from 30 leave 10.
		assertEquals(10, moved.getSupply().getMovesLeft());
	}
}
