/*
 * Holds one member's account record (the member, a contact, a bit array of settings and typed
 * preferences), keyed by the member itself. Each boolean accessor maps to one fixed bit of flags,
 * some with inverted sense, and AccountDetailsSerializer fills every field on read.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.TypedProperties;

@SuppressWarnings("serial")
public final class AccountDetails implements Keyed {

	public static final ObjectSerializer SERIALIZER = new AccountDetailsSerializer();

	public Key getKey() {
		return getAccount();
	}

	Member account;
	Contact contact;
	/**
	 * Null after construction, since the constructor sets only account; the flag accessors
	 * dereference it, so it must be assigned first, as readDetails and copyFrom do.
	 */
	BitArray flags;
	TypedProperties preferences;
	
	public AccountDetails(Member account) {
		this.account = account;
	}
	
	public Member getAccount() {
		return account;
	}

	/**
	 * Copies references, not contents, so both objects then share the same contact, flags and
	 * preferences.
	 */
	public void copyFrom(AccountDetails other) {
		this.account = other.account;
		this.contact = other.contact;
		this.flags = other.flags;
		this.preferences = other.preferences;
	}
	
	public Contact getContact() {
		return contact;
	}

	public void setContact(Contact contact) {
		if (contact == null) {
			throw new RuntimeException("Contact cannot be null.");
		}
		
		this.contact = contact;
	}

	public boolean isActive() {
		return this.flags.get(1);
	}
	
	public void setActive(boolean active) {
		this.flags.set(1, active);
	}

	/**
	 * Inverted sense: a set bit 4 means messages are not allowed, so a cleared bit reads as true.
	 */
	public boolean isAllowingMessages() {
		return !this.flags.get(4);
	}

	public void setAllowingMessages(boolean allowing) {
		this.flags.set(4, !allowing);
	}

	public boolean isRestricted() {
		return this.flags.get(10);
	}
	
	public void setRestricted(boolean restricted) {
		this.flags.set(10, restricted);
	}
	
	public boolean isVisible() {
		return !this.flags.get(11);
	}
	
	public void setVisible(boolean visible) {
		this.flags.set(11, !visible);
	}
	
	public boolean isVerifiedMember() {
		return this.flags.get(21);
	}
	
	public void setVerifiedMember(boolean verified) {
		this.flags.set(21, verified);
	}
	
}
