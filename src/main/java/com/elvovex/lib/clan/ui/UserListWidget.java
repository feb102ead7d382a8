/*
 * Wraps a user panel, resolved from the registry or passed in, and forwards each call to it.
 * Member clicks and accept/reject choices come back from the panel through UserWidgetListener.
 * They reach the UserListCallback set here, if one is set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;

public class UserListWidget extends DelegatingView {

	UserListCallback listener;
	
	@Override
	public ViewHost getDelegate() {
		return getListPanel();
	}

	public UserListWidget() {
		// Resolved through the shared DelegatingView registry and cast to UserListPanelBase.
		this((UserListPanelBase)DelegatingView.registry.resolve(UserListPanelBase.factory));
	}
	
	/**
	 * The panel's listener is set during construction, so its events reach this widget from then
	 * on. Events that arrive before setListener are dropped by UserWidgetListener.
	 */
	public UserListWidget(UserListPanelBase panel) {
		super(panel);
		
		// delegate clicks
		panel.setListener(new UserWidgetListener(this));
	}
	
	/** Gets the delegate. */
	public UserListPanelBase getListPanel() {
		return (UserListPanelBase)super.getDelegate();
	}
	
	/** Sets the listener. */
	public void setListener(UserListCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * visible becomes the panel's second setGroup argument, which shows or hides the accept/reject
	 * button.
	 */
	public void setMember(AccountRelation member, boolean visible) {
		getListPanel().setGroup(member, visible);
	}
	
	public void clear() {
		// Only the group reference is dropped; reset clears the shown user.
		getListPanel().clearGroup();
	}
	
	/** Set the currently selected user with permission settings. */
	public void setUser(MailAddress user, Permissions permissions) {
		getListPanel().setUser(user, permissions);
	}
	
	public void reset() {
		getListPanel().clearUser();
	}
	
	/** Sets the user manager used for the user status. */
	public void setStatus(UserManager manager) {
		getListPanel().setStatus(manager);
	}

	/** Same as setStatus. */
	public void setConnection(UserManager manager) {
		setStatus(manager);
	}
	
}
