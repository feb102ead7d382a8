package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

/**
 * A listener usually implemented when wanting to be notified when certain user
 * has been selected.
 *
 */
public interface SelectionListener {
	
	/**
	 * Sent when item has been selected.
	 */
	public void onSelected(Member account);

}
