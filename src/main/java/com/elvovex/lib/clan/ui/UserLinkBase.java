package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;

/**
 * Abstract user link resolved through FACTORY.
 */
public abstract class UserLinkBase extends ViewHost {

	/** The single (!!!) factory type that is capable of delivering a new user link. */
	public static final Key FACTORY = new UserLinkFactory();

	protected UserLinkBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setClickListener(LinkClickCallback listener);
	
	public abstract void setUser(MailAddress user, Permissions mandates);

	/**
	 * Implementations may build the view here, so call this before the other setters.
	 */
	public abstract void setCompact(boolean compact);

}
