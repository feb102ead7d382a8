/*
 * Wraps a suid in a link, with a shared serializer that writes and reads only that suid.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.LinkImpl;

/**
 * An account identified by a suid.
 * 
 */
public final class Account extends LinkImpl {

	public static final ObjectSerializer serializer = new AccountSerializer();
	
	public Account() {
		// Gives an account whose suid is null.
		this(null);
	}
	
	public Account(Suid suid) {
		super(suid);
	}

}
