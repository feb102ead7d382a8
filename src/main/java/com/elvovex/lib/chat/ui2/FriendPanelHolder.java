/*
 * Wraps a contact panel in a DelegatingView and forwards setAccount and setUser to it. The
 * no-argument constructor resolves the panel from ContactPanelBase.KEY, so by default it wraps
 * whatever that key's binding creates.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;

public class FriendPanelHolder extends DelegatingView {
		
	@Override
	public ViewHost getDelegate() {
		return getContactPanel();
	}
	
	// constructor
	
	public FriendPanelHolder() {
		this((ContactPanelBase)RESOLVER.resolve(ContactPanelBase.KEY));
	}
	
	public FriendPanelHolder(ContactPanelBase view) {
		super(view);
	}
	
	// public methods ... (access down-cast panel)
	// v v v v v v v v v

	public ContactPanelBase getContactPanel() {
		// Must call super.getDelegate: getDelegate is overridden to call this method, so calling
		// it here would recurse without end.
		return (ContactPanelBase)super.getDelegate();
	}
	
	public void setAccount(Components account) {
		getContactPanel().setAccount(account);
	}
	
	public void setUser(Member user) {
		getContactPanel().setUser(user);
	}
	
}
