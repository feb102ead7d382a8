package com.elvovex.lib.game.reward;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.elvovex.lib.a.task.TaskException;

/** A league's schedule: every entry meets every other (twice in a double round), teams counting as one entry. */
public class LeagueTest {

	@Test
	public void aRoundRobinHasOneRoundLessThanItsEntries() {
		League single = League.create(8, null, false, false, 2, 1);
		assertEquals(5L, single.countGames(6, null));
		League twice = League.create(8, null, false, true, 2, 1);
		assertEquals(10L, twice.countGames(6, null));
		// 10 players in teams of 3 make 4 entries (the last team not full)
		assertEquals(3L, single.countGames(10, 3L));
	}

	@Test
	public void shortTurnsStaggerTheGamesSoMorePlayersFit() {
		// turns under 4 hours: staggered, up to 32 players
		assertEquals(31L, League.create(32, null, 60L * 60L * 1000L).countGames(32, null));
	}

	@Test(expected = TaskException.class)
	public void longTurnsPlayAllGamesAtOnceForAtMostEightPlayers() {
		League.create(9, null, 24L * 60L * 60L * 1000L);
	}
}
