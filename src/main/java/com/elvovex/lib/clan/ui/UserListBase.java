package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;

/**
 * Contract of the member list that is created through the registry key below.
 */
public abstract class UserListBase extends ViewHost {

	/** Used to create an instance of the user list from the registry. */
	public static final Key factory = new UserListFactory();

	/** Creates a new user list. */
	protected UserListBase(Resolver resolver) {
		super(resolver);
	}

	/** Set the listener that is called when a user is opened. */
	public abstract void setListener(UserOpenListener listener);
	
	/** Sets the components to be used. */
	public abstract void setConnection(Components connection);

	/** Sets the group to be listed. */
	public abstract void setGroup(Member group);
	
	/** Enables or disables the actions on the listed users. */
	public abstract void setEnabled(boolean enabled);

}
