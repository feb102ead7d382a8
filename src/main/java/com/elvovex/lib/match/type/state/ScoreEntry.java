/*
 * A score value paired with the Token of its team; getToken is the same accessor as getTeam.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.award.Token;

public final class ScoreEntry {

	public static final ObjectSerializer serializer = new ScoreEntrySerializer();
	
	ScoreEntry(Token team, long score) {
		this.team = team;
		this.score = score;
	}

	Token team;
	
	long score;

	public Token getTeam() {
		return team;
	}
	

	/** Same as getTeam: the award token of the score. */
	public Token getToken() {
		return getTeam();
	}
}
