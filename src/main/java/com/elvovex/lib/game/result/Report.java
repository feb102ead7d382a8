package com.elvovex.lib.game.result;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;

/**
 * List of members with their ranking.
 * 
 *
 */
public interface Report {

	// converts a member to a MailAddress
	
	public MailAddress convert(Member user);
	
	
	// returns the members
	
	public int size();
	
	/**
	 * Index i is expected to lie in 0 to size() - 1.
	 */
	public Member getItem(int i);
	
	
	// sets a time listener
	
	public void setHandler(Time handler);
	
	
	/**
	 * Returns the ranking that holds a summary for each listed member.
	 */
	public Ranking getRanking();
	
	
}
