/*
 * Describes a league stage: the player setup inherited from Stage, plus whether games are
 * staggered, whether each pairing is played twice, and minimum and maximum game counts. create
 * sets these fields on a new instance and then validates it, so a League built through create has
 * passed the player-count checks. A League decoded by LeagueSerializer is filled field by field
 * and is not validated.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import lombok.SneakyThrows;

public final class League extends Stage {

	// ==============================================================================
	// STATIC properties
	// ==============================================================================

	static final ObjectSerializer serializer = new LeagueSerializer();
	
	/**
	 * The code 'G' must match the tag that StageSerializer and StageTypeSerializer use for
	 * leagues.
	 */
	public static final StageType TYPE = new LeagueType('G');
	
	// ==============================================================================
	// STATIC methods
	// ==============================================================================

	public static League create(long players, Long teamSize, long turnSpan) {
		// staggered when turns are shorter than 4 hours
		return create(players, teamSize, turnSpan < 14400000L, false, 2, 1);
	}
	
	/**
	 * validate runs last, after every field is set, because its second check reads staggered. The
	 * shorter overload passes doubleRound false, minGames 2 and maxGames 1. It computes staggered
	 * from turnSpan in milliseconds: a 3-hour span (10800000) is below 14400000, so staggered is
	 * true.
	 */
	public static League create(long players, Long teamSize, boolean staggered, boolean doubleRound, long minGames, long maxGames) {
		League league = new League();
		league.setup(players, teamSize);
		league.staggered = staggered;
		league.doubleRound = doubleRound;
		league.minGames = minGames;
		league.maxGames = maxGames;
		league.validate();
		return league;
	}
	
	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================

	League() {
	}

	// ==============================================================================
	// PROPERTIES
	// ==============================================================================

	@Override
	public Format getKind() {
		return getType();
	}

	public StageType getType() {
		return TYPE;
	}

	@Override
	public long limitFor(long turns) {
		// A league yields 1 for any count passed in, unlike Tournament, which counts knockout
		// rounds.
		return 1;
	}

	boolean staggered;
	
	boolean doubleRound;
	
	long minGames;
	long maxGames;
	
	// ==============================================================================
	// FUNCTIONALITY
	// ==============================================================================

	public long countGames(long participants, Long teamSize) {
		// figure round count
		long rounds;
		// With teams, players are first grouped into entries by ceiling division. For example, 10
		// players with team size 3 give (9/3)+1 = 4 entries, so 3 rounds, or 6 rounds with
		// doubleRound. Without teams, 5 players give 4 rounds.
		if (teamSize != null) {
			long entries = (participants - 1) / teamSize + 1;
			rounds = (entries - 1) * (doubleRound ? 2 : 1);
		} else {
			rounds = (participants - 1) * (doubleRound ? 2 : 1);
		}
		return rounds;
	}
	
	@Override
	@SneakyThrows
	public void validate() {
		super.validate();
		
		// Both bounds scale with team size, using 1 when there are no teams. With team size 4,
		// getTimeLimit() may reach 128, and only 32 when games are not staggered.
		if (getTimeLimit() > 32 * (getTeamSize() != null ? getTeamSize() : 1)) {
			throw new TaskException("Maximum number of players needs to be less than " + (32 * (getTeamSize() != null ? getTeamSize() : 1)) + ".");
		}
		if (!staggered && (getTimeLimit() > 8 * (getTeamSize() != null ? getTeamSize() : 1))) {
			throw new TaskException("Maximum number of players for when all games are played at the same time: " + (8 * (getTeamSize() != null ? getTeamSize() : 1)) + ".");
		}
	}
}
