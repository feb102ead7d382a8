package com.elvovex.lib.game.result;

import com.elvovex.lib.account.access.Member;

/**
 * The ranking with all the members.
 * 
 *
 */
public interface Ranking {

	// number of members
	
	public int getCount();
	
	
	// looks up member summary
	
	public Summary lookup(Member member);
	
	/** The member's seat (role), as lookup. */
	public default Summary getRole(Member member) {
		return lookup(member);
	}
	
	
	// gets ranking entry
	
	public Summary getEntry(int index);
	
	
}
