package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;

/** Base class of the user panel. */
public abstract class UserListPanelBase extends ViewHost {

	/** Used to create an instance of the user panel from the registry. */
	public static final Key factory = new UserListPanelFactory();
	
	/** Creates a new user panel. */
	protected UserListPanelBase(Resolver resolver) {
		super(resolver);
	}

	/** Sets the listener that is called on member clicks and changes. */
	public abstract void setListener(UserMemberListener listener);

	/** Set the currently selected user with permission settings. */
	public abstract void setUser(MailAddress user, Permissions permissions);
	
	/** Sets the user manager used for the user status. */
	public abstract void setStatus(UserManager manager);
	
	/** Set the currently selected group. */
	public abstract void setGroup(AccountRelation group, boolean admin);
	
	/** Clears the group-view. */
	public abstract void clearGroup();
	
	/** Clears the user-data. */
	public abstract void clearUser();

}
