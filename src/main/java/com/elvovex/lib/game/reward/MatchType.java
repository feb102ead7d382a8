/*
 * Abstract base for InfiniteMatchType and StandardMatchType: it hands the one-char code to Format,
 * answers true for isTeamBased and isOpen, and exposes MatchTypeSerializer as its serializer.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;

public abstract class MatchType extends Format {

	protected MatchType(char code) {
		super(code);
	}
	
	@Override
	public boolean isTeamBased() {
		return true;
	}
	
	/** Match types are open (not a staged competition). */
	@Override
	public boolean isOpen() {
		return true;
	}

	public static final ObjectSerializer serializer = new MatchTypeSerializer();
	
}
