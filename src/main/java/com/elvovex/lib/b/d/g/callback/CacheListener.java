/*
 * Keeps a cached mail address's contact held while the user cache holds it. UserManager sets this
 * as its user cache listener, so each added entry's contact is retained and each removed entry's
 * contact released, keeping the two calls paired.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.MailAddress;

/**
 * This class is a cache listener for the user manager.
 */
class CacheListener implements com.elvovex.lib.cache.CacheListener {

    final UserManager userManager;

    CacheListener(UserManager userManager) {
        this.userManager = userManager;
    }

    @Override
	public void onAdd(Object obj) {
		// The cache passes plain objects, so anything other than a MailAddress fails this cast.
		onCacheAdd((MailAddress) obj);
	}

    public void onCacheAdd(MailAddress userAdd) {
		// A null address or one without a contact is skipped, and the same check on removal keeps
		// retain and release balanced.
		if (userAdd != null && userAdd.getContact() != null) {
			userAdd.getContact().retain();
		}
	}

    @Override
	public void onRemove(Object obj) {
		onCacheRemove((MailAddress) obj);
	}

    public void onCacheRemove(MailAddress userRemove) {
		if (userRemove != null && userRemove.getContact() != null) {
			userRemove.getContact().release();
		}
	}

}
