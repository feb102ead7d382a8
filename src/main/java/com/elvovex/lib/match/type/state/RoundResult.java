/*
 * Collects PlayerResult entries for a round plus a separate finalResult; findPlayerResult returns
 * the first entry whose player equals the given Member, or null for null input or no match.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

import java.util.List;

public final class RoundResult {

	public static final ObjectSerializer serializer = new RoundResultSerializer();
	
	RoundResult() {
	}

	List results;

	PlayerResult finalResult;
	
	public PlayerResult findPlayerResult(Member player) {
		if (player != null) {
			for (int i = 0; i < results.size(); i++) {
				if (((PlayerResult)results.get(i)).getPlayer().equals(player)) {
					return (PlayerResult)results.get(i);
				}
			}
		}
		// else not found
		return null;
	}
	
}
