/*
 * Order that joins a player, carrying an account, a password and a second member apart from the
 * ordering member. Its fields are set only within the package, and dispatch passes it to onJoin.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;

/** 
 * The instruction to join a player to the world.
 */
public final class JoinOrder extends Order {
	
	MailAddress account;
	Object password;
	Member picture2;
	
	JoinOrder() {
	}
	
	public MailAddress getAccount() {
		return account;
	}
	
	public Object getPassword() {
		return password;
	}
	
	public Member getPicture2() {
		return picture2;
	}
	
    @Override
    public String toString() {
    	return "ALTER_JOIN";
    }
}
