package com.elvovex.lib.game.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.elvovex.lib.a.task.TaskException;

public class TournamentTest {

	@Test
	public void roundsGrowWithThePlayerCount() {
		// games of 4 players, 2 of each game advance: 4 players need 1 round, 8 need 2, 16 need 3
		Tournament tournament = Tournament.create(16, null, 4, 2);
		assertEquals(1L, tournament.limitFor(4));
		assertEquals(2L, tournament.limitFor(8));
		assertEquals(2L, tournament.limitFor(6));
		assertEquals(3L, tournament.limitFor(16));

		// 6 players do not fill the 8 of two rounds, so the first round is a qualification
		assertTrue(tournament.isNotExactRound(6));
		assertFalse(tournament.isNotExactRound(8));
		assertFalse(tournament.isNotExactRound(4));
	}

	@Test(expected = TaskException.class)
	public void atMostHalfOfAGameMayAdvance() {
		Tournament.create(16, null, 4, 3);
	}

	@Test(expected = TaskException.class)
	public void teamsAdvanceWhole() {
		// teams of 2 in games of 4: a single advancing player would split a team
		Tournament.create(16, 2L, 4, 1);
	}

}
