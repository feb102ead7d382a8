/*
 * A view that delegates to a PanelBase host. It keeps a Reading and pushes each new value to the
 * host's update, including the value given during construction.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.calendar.Reading;

public class PositionPanel extends DelegatingView {
	
	private Reading state;

	public PositionPanel() {
		// Obtains a PanelBase from the shared RESOLVER through PanelBase.factory and starts with a
		// null state.
		this((PanelBase)DelegatingView.RESOLVER.create(PanelBase.factory), null);
	}

	public PositionPanel(PanelBase host) {
		this(host, null);
	}
	
	public PositionPanel(PanelBase host, Reading state) {
		// super must run first so that getController has a host when setState calls update below.
		super(host);
		
		// default state
		setState(state);
	}

	public ViewHost getDelegate() { return getController(); }
	/**
	 * The cast throws if the delegate passed to super is not a PanelBase.
	 */
	public PanelBase getController() { return (PanelBase)super.getDelegate(); }
	
	public void setState(Reading state) {
		this.state = state;
		// The host is told on every call, even when the value is null or unchanged.
		getController().update(state);
	}

}
