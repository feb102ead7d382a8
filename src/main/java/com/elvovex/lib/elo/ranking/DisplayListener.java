package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

/**
 * A listener usually implemented when wanting to be notified when certain Player
 * has been selected. Generally used in combination with {@link RankingDisplay}.
 * 
 *
 */
public interface DisplayListener {
	
	/**
	 * Sent when item has been selected.
	 */
	public void onSelected(Member account);

}
