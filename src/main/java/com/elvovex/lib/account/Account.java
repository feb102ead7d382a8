package com.elvovex.lib.account;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.math.types.SheetItem;

/**
 * An account holds user information and other preferences.
 */
public final class Account implements Keyed, PictProvider, SheetItem {

	/** The serializer used to serialize this entity. */
	public static final ObjectSerializer serializer = new AccountSerializer();

	// -------------------------------------
	
	// from filter for this account
	Time fromFilter;

	// to filter for this account
	Time toFilter;
	
	/** the name */
	String name;
	
	/** the rank */
	Rank rank;
	
	/** the status of this account */
	Status status;

	// -------------------------------------
	
	/** the item style level for this account */
	ItemStyle level;
	
	// -------------------------------------
	
	/** the owner of this account */
	Member owner;

	// -------------------------------------
	
	/** the name to display for this account (displayed name is formatted with locale) */
	String displayName;
	
	/** the description */
	String description;

	/** the pict */
	Pict pict;
	
	/** an integer for the account */
	int count;
	
	/** an email */
	String email;
	
	/** a phone number */
	String phone;
	
	/** a payload */
	byte[] payload;
	
	/** flags for the account */
	BitArray flags;
	
	/** a note */
	String note;
	
	/** a timestamp */
	long timestamp;
	
	// -------------------------------------

	/** an additional filter for the account */
	Time lowerFilter;
	
	/** an additional filter for the account */
	Time upperFilter;
	
	// -------------------------------------
	
	/** the User of this account (key part 1) */
	PackKey user;
	
	/** the Realm of this account (key part 2) */
	Version realm;
	
	@Override
	public Key getKey() {
		return toView();
	}

	/**
	 * Constructs a new empty accounts instance with no data.
	 */
	public Account(PackKey user, Version realm) {
		this.user = user;
		this.realm = realm;
	}

	/**
	 * Returns a view of this Account (only the key without all data).
	 */
	public PackEntry toView() {
		return new PackEntry(user, realm);
	}
	
	public PackKey getUser() {
		return user;
	}
	
	public Version getRealm() {
		return realm;
	}
	
	/**
	 * Tells whether the given from/to filters are matching the filter set by this accounts.
	 */	
	public boolean matchesFilters(Time fromFilter, Time toFilter) {
		boolean fromMatches = (fromFilter==null || this.fromFilter==null) || fromFilter.matches(this.fromFilter);
		boolean toMatches = (toFilter==null || this.toFilter==null) || toFilter.matches(this.toFilter);
		
		return (fromMatches && toMatches);
	}
	
	public Status getStatus() {
		return status;
	}
	
	public ItemStyle getLevel() {
		return level;
	}
	
	public Member getOwner() {
		return owner;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDescription() {
		return description;
	}

	@Override
	public Pict getPict() {
		return pict;
	}
	
	@Override
	public void setPict(Pict logo) {
		this.pict = logo;
	}

	/** Same as getPict: the pack's icon. */
	public Pict getKey13() {
		return getPict();
	}
	
	public byte[] getPayload() {
		return payload;
	}
	
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns the upper filter or null if not set.
	 */
	public Time getUpperFilter() {
		return upperFilter;
	}

	@Override
	public int hashCode() {
		return (user==null) ? 0 : user.hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		boolean equals = false;
		
		if (o!=null && o instanceof Account) {
			Account token = (Account)o;
			
			if ((this.user == null ? token.user == null : this.user.equals(token.user)) && this.realm.isSameAs(token.realm)) {
				equals = true;
			}
		}
		
		return equals;
	}
	
	/**
	 * Returns the display name formatted with the given locale.
	 */
	public String formatName(LocaleSettings format) {
		return Messages.translateIn(format, this.displayName);
	}

	@Override
	public String toString() {
		return formatName(LocaleSettings.getDefault());
	}

}
