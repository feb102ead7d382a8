package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.NamedImpl;

/**
 * The global unique ID of an account. 
 */
public final class AccountId extends NamedImpl {
	
	/**
	 * Shared codec used to read and write account ids on the wire.
	 */
	public static final ObjectSerializer codec = new AccountIdCodec();	

	/**
	 * Builds an id from a timestamp through Suid's default timestamp scheme.
	 */
	public static AccountId of(long timestamp) {
		return new AccountId(Suid.fromTimestampDefault(timestamp));
	}

	public AccountId(Suid id) {
		super(id);
	}
	
	/**
	 * Returns true when the argument is null; otherwise returns whether this id's Suid is after
	 * the other one.
	 */
	public boolean sameAs(AccountId account) {
		if (account == null) return true;
		else return ((Suid)getId()).isAfter((Suid)account.getId());
	}
	
	/** Same as sameAs: whether this id is after the given one (true for null). */
	public boolean isNewerThan(AccountId account) {
		return sameAs(account);
	}
	
}
