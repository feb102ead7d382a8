package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.profile.type.Gender;

/**
 * The mail address of an account.
 * 
 * Availability: class not thread-safe
 *
 */
public final class MailAddress implements Keyed, PictProvider {
	
	/**
	 * Shared serializer for this type; every field is written and read in one fixed order.
	 */
	public static final ObjectSerializer SERIALIZER = new MailAddressSerializer();
	
	// package-private

	AccountStatus status;
	/**
	 * The fields are package-private so the serializer in this package can set them directly,
	 * without setters.
	 */
	AccountTier verification;
	AccountFlags type;
	String label, address;
	LazyPict contact;
	Time primaryFolderRef;
	Time inboxRef, archiveRef, trashRef;
	Gender settings;
	Country policy;

	/**
	 * The owning account is both the key and the only input to equality and hash code.
	 */
	Member account;
	
	public MailAddress(Member account) {
		this.account = account;
	}

	/**
	 * Starts the address as enabled and unverified, with no flags set. The archive ref, trash ref,
	 * settings and policy start as null.
	 */
	public static MailAddress create(Member account, String label, String address, LazyPict contact) {
		MailAddress result = new MailAddress(account);
		result.status = AccountStatus.ENABLED;
		result.verification = AccountTier.UNVERIFIED;
		result.type = AccountFlags.none();
		result.label = label;
		result.address = address;
		result.contact = contact;
		// both references start out with the time of the account's suid
		result.primaryFolderRef = ((Suid)account.getId()).getTime();
		// A separate copy, so that changing one reference later does not change the other.
		result.inboxRef = (Time)Time.SERIALIZER.copy(result.primaryFolderRef);
		result.archiveRef = null;
		result.policy = null;
		result.trashRef = null;
		result.settings = null;
		return result;
	}

	/**
	 * Keyed by the account, so addresses of the same account share one key.
	 */
	@Override
	public Key getKey() {
		return getAccount();
	}

	/**
	 * Get the account to which this address belongs to.
	 */
	public Member getAccount() {
		return account;
	}
	
	public Member getUser() {
		return getAccount();
	}

	/** Same as getAccount. */
	public Member getMember() {
		return getAccount();
	}
	
	/**
	 * Copies the field references, not deep copies, so both objects share the same timestamp,
	 * image and other objects.
	 */
	public void copyFrom(MailAddress address) {
		this.account = address.account;
		this.status = address.status;
		this.verification = address.verification;
		this.type = address.type;
		this.label = address.label;
		this.address = address.address;
		this.contact = address.contact;
		this.primaryFolderRef = address.primaryFolderRef;
		this.inboxRef = address.inboxRef;
		this.archiveRef = address.archiveRef;
		this.policy = address.policy;
		this.trashRef = address.trashRef;
		this.settings = address.settings;
	}
	
	public AccountStatus getStatus() {
		return status;
	}

	public void setStatus(AccountStatus status) {
		this.status = status;
	}

	public AccountTier getVerification() {
		return verification;
	}
	
	public void setVerification(AccountTier verification) {
		this.verification = verification;
	}
	
	public AccountFlags getType() {
		return type;
	}
	
	public void setType(AccountFlags type) {
		this.type = type;
	}

	/** The player's name, as getLabel. */
	public String getName() {
		return getLabel();
	}

	/** Same as getName. */
	public String getText() {
		return getLabel();
	}

	public String getLabel() {
		return label;
	}

	/** The player's name, shown beside the nation he plays; as getLabel. */
	public String getRegion() {
		return getLabel();
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	@Override
	public Pict getPict() {
		return getContact();
	}
	
	@Override
	public void setPict(Pict picture) {
		// Only a PictImage is accepted; any other Pict fails this cast.
		setContact((LazyPict)picture);
	}
	
	public LazyPict getContact() {
		return contact;
	}
	
	public void setContact(LazyPict contact) {
		this.contact = contact;
	}

	public Time getInboxRef() {
		return inboxRef;
	}

	public Time getArchiveRef() {
		return archiveRef;
	}
	
	public Time getPolicy() {
		return trashRef;
	}
	
	public void setTrashRef(Time trashRef) {
		this.trashRef = trashRef;
	}

	/** Same as setTrashRef: the date read back by getPolicy (e.g. a profile's inception). */
	public void setPolicy(Time date) {
		setTrashRef(date);
	}
	
	public Gender getSettings() {
		return settings;
	}
	
	public void setSettings(Gender settings) {
		this.settings = settings;
	}
	
	public Country getSettingsRef() {
		return policy;
	}

	public void setSettingsRef(Country policy) {
		this.policy = policy;
	}
	
	/**
	 * Hashes the account only, to stay consistent with equals.
	 */
	@Override
	public int hashCode() {
		return (account == null) ? 0 : account.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		// Two addresses are equal when their accounts are equal, or both accounts are null; the
		// other fields do not count.
		if ((object != null) && (object instanceof MailAddress)) {
			MailAddress address = (MailAddress)object;
			result = (this.account == null) ? (address.account == null) : this.account.equals(address.account);
		}
		return result;
	}
	
	@Override
	public String toString() {
		// Returns the label, which can be null.
		return this.label;
	}

	/** Same as getStatus. */
	public AccountStatus getAccountStatus() {
		return getStatus();
	}

	/** Sets the picture source of the account (its contact picture), as setContact. */
	public void setSettings(LazyPict source) {
		setContact(source);
	}

	/** The key the account is shown with, translated by the views; same as getAddress. */
	public String getNameId() {
		return getAddress();
	}
}
