package com.elvovex.lib.clan.ui;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.delegate.DelegatingView;

/** UI delegate.  */
public class MemberView extends DelegatingView {
	/**
	 * May be null; MemberViewForwarder checks for null before each call.
	 */
	MemberViewListener listener;

	/** Creates a new instance.  */
	public MemberView() {
		// Uses whatever panel the resolver binds to MemberViewBase.TYPE, which is MemberPanel by
		// default.
		this((MemberViewBase)resolver.resolve(MemberViewBase.TYPE));
	}
	
	/** Creates a new instance.  */
	public MemberView(MemberViewBase panel) {
		super(panel);
		
		// The forwarder is set once here, so later setListener calls need no rewiring on the
		// panel.
		panel.setListener(new MemberViewForwarder(this));
	}

	@Override
	public MemberViewBase getDelegate() {
		// The cast holds because both constructors only accept a MemberViewBase.
		return (MemberViewBase)super.getDelegate();
	}

	/**
	 * Sets the listener of this view.
	 */
	public void setListener(MemberViewListener listener) {
		// Replacing the listener takes effect for the next event, since the forwarder reads this
		// field each time.
		this.listener = listener;
	}

	/**
	 * Sets the team account to show.
	 */
	public void setMember(TeamAccount info, boolean isAdmin) {
		// The panel ignores a call with the same account instance, even if isAdmin has changed.
		getDelegate().setMember(info, isAdmin);
	}

	/**
	 * Clears the current team account.
	 */
	public void clear() {
		// Only drops the account reference; the shown role and labels stay until clearRole.
		getDelegate().clear();
	}

	/**
	 * Get the currently set role, if any.
	 */
	public MailAddress getRole() {
		// Returns null after clearRole or before any setRole.
		return getDelegate().getRole();
	}

	/**
	 * Clears any currently set role.
	 */
	public void clearRole() {
		getDelegate().clearRole();
	}

	/**
	 * Sets the users actions for editing visible or not.
	 */
	public void setActionsVisible(boolean visible) {
		getDelegate().setActionsVisible(visible);
	}

	/**
	 * Sets the role and its permissions for this view.
	 */
	public void setRole(MailAddress role, Permissions permissions) {
		// The panel ignores a call with the same address instance, even if permissions differ.
		getDelegate().setRole(role, permissions);
	}

	/**
	 * Apply a user filter to the user detail pane.
	 */
	public void setFilter(UserManager filter) {
		getDelegate().setFilter(filter);
	}
}
