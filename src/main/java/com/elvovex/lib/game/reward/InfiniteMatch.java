package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

import lombok.SneakyThrows;

/**
 * A match with no turn limit, whose kind is always the shared infinite match type.
 */
public final class InfiniteMatch extends Division {

	@Override
	public Format getKind() {
		return getType();
	}

	static final ObjectSerializer serializer = new InfiniteMatchSerializer();

	// singleton: infinite match type
	public static final MatchType instance = new InfiniteMatchType('I');

	// creates a new infinite match
	InfiniteMatch() {
	}
	
	public MatchType getType() {
		return InfiniteMatch.instance;
	}
	
	@Override
	public long limitFor(long roundNumber) {
		// same limit for all rounds
		return Long.MAX_VALUE;
	}
	
	/**
	 * Lombok's SneakyThrows lets the checked TaskException escape a method that declares none.
	 */
	@Override
	@SneakyThrows
	public void validate() {
		super.validate();

		// check the settings required for infinite games
		if (getInitTime() == null || getInitTime().longValue() != 0) throw new TaskException("Init auto has to be set to 0 for infinite games: " + getInitTime());
		if (isEnabled()) throw new TaskException("Kill auto has to be set to false for infinite games.");
	}

}
