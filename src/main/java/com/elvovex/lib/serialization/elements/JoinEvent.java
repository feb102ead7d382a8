/*
 * Local join event. create takes the base member from the account's user and keeps the given
 * member separately in picture4, so account must not be null. JoinCodec serializes the four
 * fields.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;

/** 
 * The local event to join a player to the world.
 */
public final class JoinEvent extends Event {
	
	MailAddress account;
	Object password;
	Member picture4;
	String name;
	
	JoinEvent() {
	}
	
	static JoinEvent create(MailAddress account, Object password, Member picture, String name) {
		JoinEvent component = new JoinEvent();
		
	    component.setPicture(account.getUser());		
		component.account = account;
		component.password = password;
		component.picture4 = picture;
		component.name = name;
		return component;
	}
}
