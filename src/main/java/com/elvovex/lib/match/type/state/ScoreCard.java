/*
 * Holds one Member's ScoreEntry list, started empty, with getScore indexing it by position and
 * size giving the entry count.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

import java.util.ArrayList;
import java.util.List;

public final class ScoreCard {

	public static final ObjectSerializer serializer = new ScoreCardSerializer();
	
	ScoreCard(Member player) {
		this.player = player;
		this.scores = new ArrayList(2);
	}
	
	Member player;
	
	List scores;

	public Member getPlayer() {
		return player;
	}
	/**
	 * The round is a zero-based list index, so a value outside 0 to size()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public ScoreEntry getScore(int round) {
		return (ScoreEntry)scores.get(round);
	}
	public int size() {
		return scores.size();
	}

}
