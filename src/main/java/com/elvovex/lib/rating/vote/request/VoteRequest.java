/*
 * Declares the remote call that sends a member's vote for a key and reports completion or failure
 * to the given listener. The session and authentication behaviour come from the extended
 * interfaces.
 */
package com.elvovex.lib.rating.vote.request;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.calendar.Range;

/**
 * Remote request that sends a vote.
 */
public interface VoteRequest extends Session, Authentication {

	public void send(Listener listener, Rank key, Member member, Range vote);
	
}
