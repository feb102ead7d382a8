package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A user of any type (peer, unit, clan or crew), identified by its id.
 */
public final class Member extends NamedImpl {
	
    public static final MemberSerializer serializer = new MemberSerializer();
    public static final MemberSerializer SERIALIZER = serializer;
    					
	/**
	 * Shared placeholder member with a null id.
	 */
	public final static Member EMPTY = new Member(null);

	public Member(Suid id) {
		super(id);
	}
	
	public UserType getType() {
		// The id's type byte is used as an index into the user types, so it must be a valid
		// ordinal or this throws an index exception.
		return UserType.all()[((Suid) getId()).getType().getValue()];
	}
	
	/* Creates a new user with the given type. */
	public static Member create(UserType type) {
	    // Creates a new id whose type status is the ordinal of the given user type.
	    return new Member(Suid.create(type.toStatus(), Suid.DEFAULT_VARIANT));
	}

	/* Creates a new user with the given type and the given id. */
    public static Member createWithId(UserType type, long id) {
        // Builds the id from the given long, so the same value and type always produce the same
        // member.
        return new Member(Suid.fromTimestamp(id, type.toStatus(), Suid.DEFAULT_VARIANT));
    }

    /** The id as text, as a "user://" link names the user. */
    public String getAccountId() {
        return String.valueOf(getId());
    }

    /** Same as getAccountId. */
    public String getName() {
        return getAccountId();
    }

}
