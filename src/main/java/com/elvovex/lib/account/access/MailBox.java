/*
 * Holds the mail-service data of one account, keyed and compared by that account alone. getKey
 * returns it, and equals and hashCode use only it, with two null accounts counting as equal. The
 * other fields are package-private so MailBoxSerializer can fill them directly, and copyFrom
 * assigns every field from another box.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.pairs.PairStack;
import com.elvovex.lib.profile.type.ProfileType;
import com.elvovex.lib.profile.type.LanguageSkills;
import com.elvovex.lib.profile.type.RelationshipStatus;

/**
 * Additional data of an account for the mail service.
 * 
 * Availability: class not thread-safe
 * 
 */
public final class MailBox implements Keyed, PictProvider {
	
	public static final ObjectSerializer SERIALIZER = new MailBoxSerializer();
	
	// package-private

	Pict contact;
	/**
	 * nickname has no accessor in this class; only the serializer and copyFrom touch it.
	 */
	String name, nickname, title;
	ProfileType groupRef;
	RelationshipStatus rule;
	LanguageSkills schedule;
	PairStack reference;
	
	/**
	 * Set by the constructor and by copyFrom; replacing it changes the key, equals and hashCode,
	 * so a box held in a keyed or hashed collection should keep its account.
	 */
	Member account;

	public MailBox(Member account) {
		this.account = account;
	}

	@Override
	public Key getKey() {
		return getAccount();
	}

	/**
	 * The user reference to identify this account.
	 */
	public Member getAccount() {
		return account;
	}
	
	public Member getUser() {
		return getAccount();
	}
	
	/**
	 * These are reference assignments, so both boxes then share the same Pict, PairStack and other
	 * field objects.
	 */
	public void copyFrom(MailBox box) {
		this.account = box.account;
		this.contact = box.contact;
		this.name = box.name;
		this.nickname = box.nickname;
		this.title = box.title;
		this.groupRef = box.groupRef;
		this.rule = box.rule;
		this.schedule = box.schedule;
		this.reference = box.reference;
	}
	
	/**
	 * getPict, getAvatar and setPict all work on the contact field.
	 */
	@Override
	public Pict getPict() {
		return contact;
	}

	/** Same as getPict: the avatar picture, null for none. */
	public Pict getAvatar() {
		return getPict();
	}

	@Override
	public void setPict(Pict picture) {
		this.contact = picture;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public PairStack getReference() {
		return reference;
	}

	@Override
	public int hashCode() {
		return (this.account == null) ? 0 : this.account.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if ((object != null) && (object instanceof MailBox)) {
			MailBox otherBox = (MailBox)object;
			result = (this.account == null) ? (otherBox.account == null) : this.account.equals(otherBox.account);
		}
		return result;
	}
}
