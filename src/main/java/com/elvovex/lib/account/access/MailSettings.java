/*
 * Holds mail settings keyed by the owning MailFolder: getKey returns the owner passed to the
 * constructor. createDefault builds an instance with no owner, taking realm from the current
 * software descriptor and limits and quota from Services.getScreen(), and leaves account, folder
 * and nickname null. MailSettingsSerializer fills the package-private fields directly when
 * reading.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Identity;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.software.release.SoftwareKey;

/**
 * Additional settings for the mail service, owned by a mail folder.
 * 
 * Availability: class not thread-safe
 *
 */
public final class MailSettings implements Keyed {
	
	public static final ObjectSerializer SERIALIZER = new MailSettingsSerializer();
	
	// package-private

	Member account;
	Time folder;
	String nickname;
	SoftwareKey realm;
	Configuration limits;
	Identity quota;

	MailFolder owner;
	
	public MailSettings(MailFolder owner) {
		this.owner = owner;
	}
	
	/**
	 * The returned instance has a null owner and so a null key; no method here sets the owner
	 * afterwards.
	 */
	public static MailSettings createDefault() {
		MailSettings result = new MailSettings(null);
		result.account = null;
		result.folder = null;
		result.nickname = null;
		// realm stays null when no descriptor is available; otherwise it takes the descriptor's
		// key.
		result.realm = DescriptorHolder.getDescriptor() != null ? DescriptorHolder.getDescriptor().getKey() : null;
		result.limits = Services.getScreen().getSettings();
		result.quota = Services.getScreen().getDevice();
		return result;
	}
	
	@Override
	public Key getKey() {
		return getOwner();
	}

	/**
	 * Get the owning reference to which this belongs to.
	 */
	public MailFolder getOwner() {
		return this.owner;
	}
	
	public Member getAccount() {
		return account;
	}

	public Time getFolder() {
		return folder;
	}

	public String getNickname() {
		return nickname;
	}
	
	public Configuration getLimits() {
		return limits;
	}
	
	public Identity getQuota() {
		return quota;
	}
}
