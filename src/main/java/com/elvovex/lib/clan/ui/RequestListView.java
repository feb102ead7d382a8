package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.DelegatingView;

/** UI delegate.  */
public class RequestListView extends DelegatingView {
	/**
	 * May be null; RequestListForwarder checks for null before each call.
	 */
	UserSelectionListener listener;

	/** Creates a new instance.  */
	public RequestListView() {
		// Uses whatever panel the resolver binds to UserListBase.factory.
		this((UserListBase)resolver.resolve(UserListBase.factory));
	}
	
	/** Creates a new instance.  */
	public RequestListView(UserListBase panel) {
		super(panel);
		
		// The forwarder is set once here, so setListener never needs to touch the panel.
		panel.setListener(new RequestListForwarder(this));
	}

	@Override
	public UserListBase getDelegate() {
		return (UserListBase)super.getDelegate();
	}

	/**
	 * Sets the listener of this view.
	 */
	public void setListener(UserSelectionListener listener) {
		this.listener = listener;
	}

	/**
	 * Sets the connection.
	 */
	public void setConnection(Components connection) {
		getDelegate().setConnection(connection);
	}

	/**
	 * Sets the selected group.
	 */
	public void setGroup(Member group) {
		getDelegate().setGroup(group);
	}

	/**
	 * Enables/disables this panel.
	 */
	public void setEnabled(boolean enabled) {
		getDelegate().setEnabled(enabled);
	}
}
