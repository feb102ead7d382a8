/*
 * Drives two-nation games through whole turns to check diplomatic proposals from sending to
 * outcome. proposeAndAnswer takes Red's session on one turn and Blue's session on the next. A
 * proposal is therefore sent, carried by a turn, answered, and carried by a second turn before
 * anything is checked. The other tests stop after the sending turn. The final assertions read the
 * GameState that the last turn returned.
 */
package com.elrefen.app.diplomacy;

import static com.elrefen.app.diplomacy.DiplomacyJobTest.neutral;
import static com.elrefen.app.diplomacy.DiplomacyJobTest.session;
import static com.elrefen.app.diplomacy.DiplomacyJobTest.started;
import static com.elrefen.app.diplomacy.DiplomacyJobTest.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.economy.pricing.Settlement;

import org.junit.Test;

/** The rules a proposal rests on: what an answer does to both nations, how long it lasts, what is refused. */
public class DiplomacyMessageTest {

	/** Red proposes to Blue, the turn ends, Blue answers and the turn ends again. */
	private static GameState proposeAndAnswer(GameState game, DiplomaticAction topic, Settlement offer, int amount, boolean accept) throws Exception {
		// Red is nation 0 and addresses nation 1. Only the topic, offer and amount vary between
		// these tests; the remaining arguments stay null or zero.
		GameSession red = session(game, 0);
		red.getController().submitAction(red.getWorld().getNationAt(1), topic, offer, amount, null, 0, null, null, null, null);
		// flush must report success before the turn runs, and turn is passed red so that the
		// update works from Red's orders.
		assertTrue(red.getController().flush());
		GameState next = turn(game, red);
		GameSession blue = session(next, 1);
		// Blue answers the first event in its own queue, so the proposal has to be the earliest
		// event Blue holds after the first turn.
		blue.getController().respond((DiplomacyMessage) blue.getWorld().getNationAt(1).getActionQueue().getEvent(0), accept);
		assertTrue(blue.getController().commit());
		return turn(next, blue);
	}

	@Test
	public void anAcceptedCeaseFireEndsTheWarAndRunsOutToNeutralAfterItsTurns() throws Exception {
		// the two nations start at war; the cease-fire is accepted at the end of the second turn
		GameState game = proposeAndAnswer(started(), DiplomaticAction.CEASE_FIRE_2, null, 0, true);
		// The status is checked from both sides, since an accepted answer must change the relation
		// for each nation.
		assertEquals(DiplomacyStatus.CEASE_FIRE, game.getNationAt(0).getDiplomacy().getStatus(game.getNationAt(1)));
		assertEquals(DiplomacyStatus.CEASE_FIRE, game.getNationAt(1).getDiplomacy().getStatus(game.getNationAt(0)));

		// A further turn with no session's orders brings both sides from CEASE_FIRE back to
		// NEUTRAL, so this cease-fire does not outlast that turn.
		game = turn(game, null);
		assertEquals(DiplomacyStatus.NEUTRAL, game.getNationAt(0).getDiplomacy().getStatus(game.getNationAt(1)));
		assertEquals(DiplomacyStatus.NEUTRAL, game.getNationAt(1).getDiplomacy().getStatus(game.getNationAt(0)));
	}

	@Test
	public void aRejectedProposalLeavesTheRelationAndGivesTheOfferBack() throws Exception {
		GameState game = started();
		// Red starts with 100 of the default unit and offers 30. After the refusal the full 100 is
		// back, so the offer was neither kept by Blue nor lost.
		Settlement cash = game.getDefaultUnit();
		game.getNationAt(0).setStock(cash, 100);

		GameState after = proposeAndAnswer(game, DiplomaticAction.PEACE, cash, 30, false);
		assertEquals(100, after.getNationAt(0).getStock(after.getDefaultUnit()));
		// started() leaves the two nations at war, and a refused peace keeps them there.
		assertEquals(DiplomacyStatus.AT_WAR, after.getNationAt(0).getDiplomacy().getStatus(after.getNationAt(1)));
		// Red's own queue now starts with Blue's answer, which is typed as a rejection.
		assertEquals(MessageType.RESPONSE_REJECTED, ((DiplomacyMessage) after.getNationAt(0).getActionQueue().getEvent(0)).getType());
	}

	@Test
	public void noWarIsDeclaredWhileARequestToTheNationIsOpen() throws Exception {
		GameState game = started();
		// neutral(game) first takes the pair out of war, so that a declaration of war would change
		// the relation.
		neutral(game);
		GameSession red = session(game, 0);
		red.getController().submitAction(red.getWorld().getNationAt(1), DiplomaticAction.ALLIANCE, null, 0, null, 0, null, null, null, null);
		assertTrue(red.getController().flush());
		// The open-request check is keyed by the game's current turn number.
		assertTrue(red.getWorld().getNationAt(0).getActionQueue().hasPendingRequest(red.getWorld().getNationAt(1), game.getCurrentDate().getTurn()));
		// flush still accepts the declaration. The refusal shows only after the turn, where Blue
		// still reads NEUTRAL.
		red.getController().declareWar(red.getWorld().getNationAt(1));
		assertTrue(red.getController().flush());
		GameState next = turn(game, red);

		assertEquals(DiplomacyStatus.NEUTRAL, next.getNationAt(1).getDiplomacy().getStatus(next.getNationAt(0)));
	}

	@Test
	public void anOfferOfMoreThanTheNationHoldsIsNotSent() throws Exception {
		GameState game = started();
		Settlement cash = game.getDefaultUnit();
		// Red holds 10 but offers 30. flush still succeeds, and the refusal shows in the turn:
		// Blue's queue stays empty and Red's 10 stays untouched.
		game.getNationAt(0).setStock(cash, 10);
		GameSession red = session(game, 0);
		red.getController().submitAction(red.getWorld().getNationAt(1), DiplomaticAction.PEACE, cash, 30, null, 0, null, null, null, null);
		assertTrue(red.getController().flush());
		GameState next = turn(game, red);

		assertEquals(0, next.getNationAt(1).getActionQueue().size());
		assertEquals(10, next.getNationAt(0).getStock(next.getDefaultUnit()));
	}

	@Test
	public void peaceHandsTheLoserTilesCutOffWithoutTroopsToTheWinner() throws Exception {
		// Blue holds a block of empty tiles beside Red's soldier at (2,2), away from its own soldier
		GameState game = started();
		// Six tiles, x 1..2 by y 3..5, are given to Blue before the proposal.
		for (int x = 1; x <= 2; x++) {
			for (int y = 3; y <= 5; y++) {
				game.getBoard().getTileAt(x, y).setOwner(game.getNationAt(1));
			}
		}
		GameState after = proposeAndAnswer(game, DiplomaticAction.PEACE, null, 0, true);
		// After the accepted peace, each of those six tiles must belong to Red, nation 0.
		for (int x = 1; x <= 2; x++) {
			for (int y = 3; y <= 5; y++) {
				assertEquals(after.getNationAt(0), after.getBoard().getTileAt(x, y).getOwner());
			}
		}
	}
}
