/*
 * List of ScoreCard objects looked up by player; findScoreCard returns the first card whose player
 * equals the argument, or null for a null argument or no match, and getScoreCard delegates to it.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

import java.util.List;

public final class ScoreCardList {

	public static final ObjectSerializer serializer = new ScoreCardListSerializer();
	
	ScoreCardList() {
	}

	List cards;
	
	public ScoreCard findScoreCard(Member player) {
		if (player != null) {
			for (int i = 0; i < cards.size(); i++) {
				if (((ScoreCard)cards.get(i)).getPlayer().equals(player)) {
					return (ScoreCard)cards.get(i);
				}
			}
		}
		// else not found
		return null;
	}
	

	/** Same as findScoreCard. */
	public ScoreCard getScoreCard(Member player) {
		return findScoreCard(player);
	}
}
