/*
 * Tests Updater.assignNation on a new, unstarted game built from the small scenario. The refused
 * helper expects a TaskException whose message holds the given reason, and fails the test if the
 * seat is granted instead.
 */
package com.elrefen.app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.VictoryCondition;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import org.junit.Test;

/** The rules that seat the players of a new game on its nations (Updater.assignNation). */
public class SeatingTest {

	private static GameState game() throws Exception {
		DeviceStandIn.install();
		Scenario scenario = SmallMatches.scenario();
		// The game is created but never started, so every nation is still free to be seated.
		return GameState.create(scenario, null, "Seats", null, null, GameSettings.loadFrom(scenario), VictoryCondition.create());
	}

	private static void refused(GameState game, Member member, Province nation, String reason) {
		try {
			Updater.assignNation(game, member, nation);
			// This line is reached only when assignNation returned without throwing, that is, when
			// the seat was wrongly granted.
			fail("seated on " + nation);
		} catch (TaskException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains(reason));
		}
	}

	@Test
	public void aNationIsSeatedOnceAndItsOwnPlayerMayRejoin() throws Exception {
		GameState game = game();
		Province red = game.getNationAt(0);
		Member first = Member.create(UserType.PEER), second = Member.create(UserType.PEER);
		Updater.assignNation(game, first, red);

		refused(game, second, red, "Nation already taken");
		// A second call by the member who already holds the nation succeeds, and the nation's
		// content and findNationByOwner still point at each other.
		Updater.assignNation(game, first, red);
		assertEquals(first, red.getContent());
		assertEquals(red, game.findNationByOwner(first));
	}

	@Test
	public void aNationReservedForTheComputerOrMissingSeatsNoOne() throws Exception {
		GameState game = game();
		// Disabling nation 1 is what makes assignNation refuse it as reserved for the computer.
		game.getNationAt(1).setEnabled(false);
		refused(game, Member.create(UserType.PEER), game.getNationAt(1), "reserved for AI");
		// A null nation is refused as not existing rather than failing some other way.
		refused(game, Member.create(UserType.PEER), null, "does not exist");
	}
}
