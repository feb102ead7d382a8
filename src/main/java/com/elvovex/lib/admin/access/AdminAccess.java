package com.elvovex.lib.admin.access;

import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.b.d.g.callback.UserManager;

/**
 * Grants admin access either by root account status or by membership in one of the fixed crew
 * groups below.
 */
public final class AdminAccess {

	/**
	 * Fixed membership groups; each is identified by its user type plus a constant id.
	 */
	public static final Member unitStart = Member.createWithId(UserType.UNIT, 1414800000000L); 
	public static final Member peerStart = Member.createWithId(UserType.PEER, 1414893420000L);
	public static final Member peerEnd = Member.createWithId(UserType.PEER, 1414893480000L);
	public static final Member crewStart = Member.createWithId(UserType.CREW, 1415388600000L);
	public static final Member crewEnd = Member.createWithId(UserType.CREW, 1415388660000L);
	/** The default owner (as rooms get it), same as unitStart. */
	public static final Member DEFAULT = unitStart;
	/** The crew that reports go to, same as crewEnd. */
	public static final Member CREW_AUDIT = crewEnd;

	/**
	 * Non-strict check, so members of crewEnd also pass.
	 */
	public static boolean hasAccess(UserManager user) {
		return hasAccess(user, false);
	}

	/**
	 * Returns false when the manager or its user is null; with strict set, only root users and
	 * crewStart members pass.
	 */
	public static boolean hasAccess(UserManager user, boolean strict) {
		// root users and crewStart members always pass, crewEnd members only when not strict
		return (user != null && user.getUser() != null && (
				user.getUser().getStatus() == AccountStatus.ENABLED_ROOT ||
				user.isMember(crewStart) || (!strict && user.isMember(crewEnd))
		));
	}

}
