/*
 * A stage played in rounds of games of gameSize players, where advancing players from each game go
 * on to the next round. create fixes variant 2, sets the game size and the advancing count, and
 * then validates. limitFor counts the rounds needed for a number of entrants by growing the round
 * capacity by gameSize/advancing each step. isNotExactRound reports whether that number overflows
 * one game without exactly filling the capacity it reaches.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import lombok.SneakyThrows;

public final class Tournament extends Stage {

	// ==============================================================================
	// STATIC properties
	// ==============================================================================

	static final ObjectSerializer serializer = new TournamentSerializer();
	
	public static final StageType TYPE = new TournamentType('T');
	
	// ==============================================================================
	// STATIC methods
	// ==============================================================================

	public static Tournament create(long players, Long teamSize, long phase, long advancing) {
		Tournament tournament = new Tournament();
		tournament.setup(players, teamSize);
		// Instances built here get variant 2; ones decoded from version-1 data get 1 instead.
		tournament.variant = 2;
		tournament.gameSize = phase;
		tournament.advancing = advancing;
		tournament.validate();
		return tournament;		
	}
	
	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================
	
	Tournament() {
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
	
	byte variant;

	long gameSize;
	
	public long getGameSize() {
		return gameSize;
	}
	
	long advancing;

	public long getAdvancing() {
		return advancing;
	}
	
	@Override
	public long limitFor(long turns) {
		long size = gameSize;
		long round = 1; // first round
		long multiplier = 1;
		// With gameSize 4 and advancing 2 the growth factor is 2: 10 entrants exceed 4 (round 2,
		// capacity 8), then exceed 8 (round 3, capacity 16), so the result is 3. Because validate
		// requires advancing*2 <= gameSize, the factor is at least 2 and the loop ends.
		while (turns > size) {
			round++;
			multiplier *= gameSize / advancing;
			size = gameSize * multiplier;
		}
		return round;
	}
	
	/** The number of rounds for the number of players, as limitFor. */
	public long getRoundCount(long players) {
		return limitFor(players);
	}

	public boolean isBelow(long limit, long value) {
		return value < limit;
	}
	
	public boolean isNotExactRound(long turns) {
		long round = getGameSize();
		long size = round;
		long advancing = getAdvancing();
		long multiplier = 1;
		// Here size stays at gameSize and round holds the current capacity. With gameSize 4 and
		// advancing 2, 8 entrants end with capacity 8 and give false, while 10 end with capacity
		// 16 and give true. Three entrants never exceed one game, so they give false.
		while (turns > round) {
			multiplier *= size / advancing;
			round = multiplier * size;
		}
		return (turns > size && turns != round);
	}
	
	// ==============================================================================
	// FUNCTIONALITY
	// ==============================================================================

	@Override
	@SneakyThrows
	public void validate() {
		super.validate();
		
		if (getTimeLimit() > 10000) {
			throw new TaskException("Maximum number of players needs to be equal or less than 10000 (too many players).");
		}
		// 512 games of gameSize players bound the first round; for example, gameSize 4 allows
		// getTimeLimit() up to 2048.
		if (getTimeLimit() > 512 * gameSize) {
			throw new TaskException("Maximum number of games for the first round needs to be equal or less than 512 (too many players).");
		}
		if (gameSize < 2) {
			throw new TaskException("Game size needs to be greater or equal to 2.");
		}
		// Keeping advancing at most half of gameSize makes gameSize/advancing at least 2, which
		// limitFor relies on to grow each round.
		if (advancing*2 > gameSize) {
			throw new TaskException("Number of advancing players needs to be equal or less than 50% of the game size.");
		}
		// Exact divisibility keeps gameSize/advancing an integer growth factor for limitFor and
		// isNotExactRound.
		if (gameSize % advancing != 0) {
			throw new TaskException("Number of advancing players needs to be divisible by game size.");
		}
		// With teams, a game must hold more than one team, and both the game size and the
		// advancing count must be whole numbers of teams.
		if (getTeamSize() != null && getTeamSize() >= gameSize) {
			throw new TaskException("Team size needs to be smaller than game size");
		}
		if (getTeamSize() != null && gameSize % getTeamSize() != 0) {
			throw new TaskException("Game size needs to be divisible by team size.");
		}
		if (getTeamSize() != null && advancing % getTeamSize() != 0) {
			throw new TaskException("Advancing player size needs to be divisible by team size.");
		}
	}
}
