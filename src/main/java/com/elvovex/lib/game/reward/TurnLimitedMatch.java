package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

import lombok.SneakyThrows;

/**
 * A match that players may join only up to a latest joining turn
 * (unlimited when set to Long.MAX_VALUE).
 */
public final class TurnLimitedMatch extends Division {
	
	@Override
	public Format getKind() {
		return getType();
	}

	static final ObjectSerializer serializer = new TurnLimitedMatchSerializer();
	
	// singleton: match type
	public static final MatchType instance = new StandardMatchType('M');
	
	/**
	 * Builds a match that can be joined on any turn, wrapping any failure as an unchecked
	 * exception.
	 */
	public static TurnLimitedMatch create(long turns) {
		try {
			return TurnLimitedMatch.createWithTurns(Long.MAX_VALUE, turns);
		} catch (Exception e) {
			// This should never hit
			throw new RuntimeException("We should never get here. Coding error!?");
		}
	}
	
	public static TurnLimitedMatch createWithTurns(long latestJoiningTurn, long turns) {
		return TurnLimitedMatch.createChecked(latestJoiningTurn, turns, null);
	}

	/**
	 * Setup runs before latestJoiningTurn is set, and validate runs last, so it checks both.
	 */
	public static TurnLimitedMatch createChecked(long latestJoiningTurn, long turns, Long initTime) {
		TurnLimitedMatch result = new TurnLimitedMatch();
		result.setup(turns, initTime);
		result.latestJoiningTurn = latestJoiningTurn;

		// validate
		result.validate();

		return result;
	}
	
	// creates a new turn-limited match
	TurnLimitedMatch() {
		// note: see static factory method!
	}
	
	/**
	 * Long.MAX_VALUE means joins are allowed on every turn; negative values fail validate.
	 */
	long latestJoiningTurn;
	
	public MatchType getType() {
		return instance;
	}

	@Override
	public long limitFor(long roundNumber) {
		// same limit for all rounds
		return 1;
	}
	
	public long getLatestJoiningTurn() {
		return latestJoiningTurn;
	}
	
	public boolean isUnlimited() {
		return latestJoiningTurn == Long.MAX_VALUE;
	}
	
	@Override
	@SneakyThrows
	public void validate() {
		super.validate();

		// check the latest joining turn...
		if (latestJoiningTurn < 0) throw new TaskException("Latest joining turn needs to be greater or equal to 0.");
	}

}
