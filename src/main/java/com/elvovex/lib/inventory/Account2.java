/*
 * An account link identified by an Suid key; the no-argument constructor delegates to the key
 * constructor with a null key.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.LinkImpl;
import com.elvovex.lib.suid.Suid;

public final class Account2 extends LinkImpl {
	
	/** The serializer for instances of this class. */
	public final static ObjectSerializer<Account2> SERIALIZER = new AccountSerializer2();
	
  public Account2() {
  	this(null);
  }
	
	public Account2(Suid key) {
		super(key);
	}

}
