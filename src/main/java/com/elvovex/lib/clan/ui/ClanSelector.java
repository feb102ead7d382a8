package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.daemon.Components;

/**
 * Clan selection and creation view. Optionally a listener can be set to give feedback
 * to the holding view handler when the selection is done.
 */
public class ClanSelector extends DelegatingView {

	DoneListener listener;

	public ClanSelector() {
		// Resolves the default presenter through the registry.
		this((ClanPresenter) DelegatingView.RESOLVER.resolve(ClanPresenter.factory), null);
	}

	public ClanSelector(ClanPresenter delegate) {
	    this(delegate, null);
	}
	
	public ClanSelector(ClanPresenter delegate, Components component) {
	    super(delegate);
		// Attaches the forwarding listener before the user is set, so finish events can reach the
		// done listener.
		delegate.showAccount(new ClanSelectorListener(this));
		// A null component is passed through to the presenter unchanged.
		setUser(component);
	}
	
	@Override
	public ViewHost getDelegate() {
		// Exposes the presenter under the general view host type.
		return getModel();
	}
	
	public ClanPresenter getModel() {
		return (ClanPresenter) super.getDelegate();
	}
	
	/* Sets an optional listener of (clan) selection. */
	public void setListener(DoneListener listener) {
		this.listener = listener;
	}
	
	/* Sets the user for which clan association is managed for. */
	public void setUser(Components user) {
		getModel().showClan(user);
	}
	
	public void setUserType(UserType userType) {
		// The panel reloads only when the type changes.
		getModel().showJoinRequests(userType);
	}
	
}
