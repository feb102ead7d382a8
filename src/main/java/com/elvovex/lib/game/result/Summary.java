package com.elvovex.lib.game.result;

import com.elvovex.lib.account.access.Member;

/**
 * Entry that refers to a member.
 * 
 *
 */
public interface Summary {

	/**
	 * Returns the member this entry refers to.
	 */
	public Member getContent();

	/** Same as getContent: the member of the entry. */
	public default Member getMember() {
		return getContent();
	}
	
	
}
