package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Shows the profile of a user.
 */
public abstract class ProfileViewBase extends ViewHost {
	
	/** The key for this view. */
	public static final Key FACTORY = new ProfileViewFactory();

	/** Creates the view with the given resolver. */
	protected ProfileViewBase(Resolver resolver) {
		super(resolver);
	}

	/**
	 * Either argument may be null; implementations are expected to clear the corresponding parts.
	 */
	public abstract void setProfile(MailAddress mailAddress, MailBox mailBox, Permissions permissions);
}
