/*
 * Presenter around a PanelBase resolved under PanelBase.FACTORY. At construction it installs a
 * relay that forwards the panel's friend result to an optional ResultListener. The static show
 * builds a new panel on each call, sets the listener and shows it; isOnline reports whether the
 * network session exists and is active.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.delegate.Painter;

/**
 * Friends list panel. 
 */
public class FriendsPanel extends Presenter {

	ResultListener listener;
	
	@Override
	public Painter getRegistry() {
		return getModel();
	}

	/* availability */
	
	public static boolean isOnline() {
		Session session = Services.getNetwork().getSession();
		// A missing session counts as offline.
		return session != null && session.isActive();
	}
	
	
	/* showing the panel */
	
	public static void show(ResultListener listener) {
		FriendsPanel panel = new FriendsPanel();
		panel.setListener(listener);

		panel.show();
	}
	

	/* instantiation */

	public FriendsPanel() {
		this((PanelBase)DelegatingView.resolver.resolve(PanelBase.FACTORY));
	}
  
	public FriendsPanel(PanelBase panel) {
		super(panel);
		panel.setListener(new FriendsPanelRelay(this));
	}

	public PanelBase getModel() {
		return (PanelBase)super.getRegistry();
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}
	
}
