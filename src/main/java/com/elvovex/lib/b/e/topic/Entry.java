package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.Member;

/**
 * An entry of a topic: a member and its role.
 */
public final class Entry {
	
	/**
	 * A member together with its role; the role may be null.
	 */
	private Member owner;
	private Role role;

	/**
	 * Package-private so that only code in this package creates entries.
	 */
	Entry(Member owner, Role role) {
		this.owner = owner;
		this.role = role;
	}

	public Member getOwner() {
		return owner;
	}

	/** Same as getOwner. */
	public Member getMember() {
		return owner;
	}
	
}
