/*
 * Resolves mail addresses of allowed members to a cached, adjusted copy and passes all others
 * through unchanged; subclasses decide which members are allowed, what their display name is and
 * which rank picture they get.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.profile.type.Gender;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.properties.ObjectMap;

/**
 * Caches adjusted copies of the addresses of allowed accounts.
 * 
 */
public abstract class CachingPolicy implements MailResolver {

	private ObjectMap cache;
	
	protected CachingPolicy(int size) {
		this.cache = new ObjectMap(size);
	}

	public final MailAddress normalize(MailAddress target) {
		Member account = ((target != null) ? target.getAccount() : null);

		MailAddress result;
		
		if (isAllowed(account)) {
			result = (MailAddress)cache.get(account);
			if (result == null) {
				// Copied once per member and kept in the cache, so later calls return and refresh
				// the same object instead of altering the caller's target.
				result = (MailAddress)MailAddress.SERIALIZER.copy(target);
				cache.put(account, result);
			}
			
			// update params
			result.setLabel(getDisplayName(account));
			result.setAddress(result.getLabel());
			result.setContact(resolveRank(account, result.getSettings()));
			// A root status is shown as plain ENABLED; every other status is kept as it is.
			result.setStatus((result.getStatus() == AccountStatus.ENABLED_ROOT) ? AccountStatus.ENABLED : result.getStatus());
		} else {
			result = target;
		}
		
		return result; 
	}

	public final String format(Member account, String text) {
		return (isAllowed(account) ? getDisplayName(account) : text);
	}
	
	protected abstract LazyPict resolveRank(Member account, Gender gender);

	public abstract boolean isAllowed(Member account);

	protected abstract String getDisplayName(Member account);
	
}
