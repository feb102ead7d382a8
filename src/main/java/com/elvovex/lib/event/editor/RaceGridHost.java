/*
 * Wraps a RacePanelBase as its delegate view and routes the panel's selections to an optional
 * SelectHandler. The constructor registers a HandlerForwarder on the panel. That forwarder reads
 * the handler field on every selection, so setHandler may be called at any time after
 * construction. show only passes its arguments to the panel's update.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public class RaceGridHost extends DelegatingView {

	// handler ..
	
	SelectHandler handler;

	@Override
	public ViewHost getDelegate() {
		return getRacePanel();
	}

	public RaceGridHost() {
		// Resolves the panel through the shared resolver under RacePanelBase.FACTORY, whose
		// binding creates a RaceGridPanel.
		this((RacePanelBase) DelegatingView.RESOLVER.resolve(RacePanelBase.FACTORY));
	}
	
	public RaceGridHost(RacePanelBase panel) {
		super(panel);

		// set the handler forwarder
		panel.setListener(new HandlerForwarder(this));
	}
	
	public RacePanelBase getRacePanel() {
		return (RacePanelBase) super.getDelegate();
	}
	
	public void setHandler(SelectHandler inHandler) {
		handler = inHandler;
	}

	/**
	 * The panel then clears its rows and rescans every pool on its next draw.
	 */
	public void show(Components game, Rank player, RaceState state, int seatCount) {
		getRacePanel().update(game, player, state, seatCount);
	}
	
}
