package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

import java.util.Map;

/**
 * The permissions granted explicitly to members (users or groups), e.g. on a tournament.
 */
public final class AccessPolicy {

	public static final ObjectSerializer serializer = new AccessPolicySerializer();

	/**
	 * In the order they were read; each member at most once.
	 */
	final Map<Member, Permissions> entries;

	AccessPolicy(Map<Member, Permissions> entries) {
		this.entries = entries;
	}

	/**
	 * The permissions granted to the member or null if none.
	 */
	public Permissions permissionsFor(Member member) {
		return entries.get(member);
	}

}
