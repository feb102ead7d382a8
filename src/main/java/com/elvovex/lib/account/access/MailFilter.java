package com.elvovex.lib.account.access;

import com.elvovex.lib.boot.config.Identity;
import com.elvovex.lib.boot.app.animation.ipaddress.IpAddressValidator;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.ObjectUtil;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.text.TextUtil;

/**
 * Filter settings that belong to a mail server.
 *  
 * Availability: class not thread-safe
 *
 */
public final class MailFilter implements Keyed {
	
	/**
	 * Shared serializer; writes the server first, then the filter fields in a fixed order.
	 */
	public static final ObjectSerializer SERIALIZER = new MailFilterSerializer();
	
	// package-private

	boolean enabled;
	/**
	 * The host, domain and realm hold patterns; each may be null.
	 */
	String host, domain, realm;
	Time primaryRef;
	Time secondaryRef;
	Time extraRef;

	/**
	 * The owning server is the key; a filter made by create() has no server until setServer is
	 * called.
	 */
	MailServer server;
	
	/**
	 * Starts disabled with no patterns. The primary ref is the current time; the secondary ref is
	 * a separate copy of it, and the extra ref is null.
	 */
	public static MailFilter create() {
		MailFilter result = new MailFilter(null);
		result.enabled = false;
		result.host = result.domain = result.realm = null;
		result.primaryRef = Time.now();
		result.secondaryRef = (Time)Time.SERIALIZER.copy(result.primaryRef);
		result.extraRef = null;
		return result;
	}
	
	public MailFilter(MailServer server) {
		this.server = server;
	}
	
	/**
	 * Keyed by the server, so there is one filter per server key.
	 */
	@Override
	public Key getKey() {
		return getServer();
	}

	/**
	 * Get the server reference to which this filter belongs to.
	 */
	public MailServer getServer() {
		return server;
	}
	
	public void setServer(MailServer server) {
		this.server = server;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/** Returns true for null or for a pattern that is not one of the identity keys. */
	public static boolean isBlank(String pattern) {
		// Checks membership in Identity.ANDROID_ID_KEYS.
		return (pattern == null) || (ObjectUtil.indexOf(Identity.ANDROID_ID_KEYS, pattern) < 0);
	}
	
	public String getHost() {
		return host;
	}
	
	public void setHost(String pattern) {
		this.host = pattern;
	}
	
	/** Null or an IP address pattern with at most one '*'. */
	public static boolean isValidPattern(String pattern) {
		// A null pattern counts as valid.
		boolean result = true;
		if (pattern != null) {
			result = IpAddressValidator.isIpAddress(pattern);
			// For example, an address pattern with two '*' characters is rejected even if it
			// passes the IP check.
			result = result && (TextUtil.countChar((CharSequence)pattern, '*') <= 1);
		}
		return result;
	}
	
	public String getDomain() {
		return domain;
	}
	
	public void setDomain(String pattern) {
		this.domain = pattern;
	}

	public String getRealm() {
		return realm;
	}
	
	public void setRealm(String pattern) {
		this.realm = pattern;
	}

	public void setSecondaryRef(Time validity) {
		this.secondaryRef = validity;
	}
	
	public Time getExtraRef() {
		return extraRef;
	}
	
	public void setExtraRef(Time settings) {
		this.extraRef = settings;
	}
}
