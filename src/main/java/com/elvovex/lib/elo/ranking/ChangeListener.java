package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

/**
 * Listener notified when a user has been selected in a {@link RankingWidget}.
 * 
 *
 */
public interface ChangeListener {
	
	/**
	 * Sent when a user has been selected.
	 */
	public void onChanged(Member account);

}
