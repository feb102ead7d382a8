package com.elvovex.lib.clan.ui;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/** UI delegate.  */
public abstract class MemberViewBase extends ViewHost {
	
	/** Key to create an instance.
	 */
	public static final Key TYPE = new MemberViewType();
	
	/**
	 * Built through TYPE, which by default resolves to MemberPanel.
	 */
	protected MemberViewBase(Resolver resolver) {
		super(resolver);
	}

	/**
	 * The listener is called without null checks in MemberPanel, so set it before any interaction.
	 */
	public abstract void setListener(MemberActionListener listener);
	
	/**
	 * The address is what getRole later returns.
	 */
	public abstract void setRole(MailAddress address, Permissions permissions);
	
	public abstract void setFilter(UserManager filter);
	
	/**
	 * isAdmin controls whether the role menu button is visible.
	 */
	public abstract void setMember(TeamAccount info, boolean isAdmin);
	
	/** Sets the users actions for editing visible or not.
	 */
	public abstract void setActionsVisible(boolean visible);

	/**	Clears the current team account. */
	public abstract void clear();

	/**	Get the currently set role, if any. */
	public abstract MailAddress getRole();

	/** Clears any currently set role. */
	public abstract void clearRole();	
}
