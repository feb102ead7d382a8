/*
 * Delegating view around a SponsorPanelBase. show hands the game to the panel's update.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public class SponsorHost extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getSponsorPanel();
	}

	public SponsorHost() {
		// Resolved through SponsorPanelBase.FACTORY, which yields a SponsorInfoPanel.
		this((SponsorPanelBase) DelegatingView.RESOLVER.resolve(SponsorPanelBase.FACTORY));
	}
	
	public SponsorHost(SponsorPanelBase panel) {
		super(panel);
	}
	
	public SponsorPanelBase getSponsorPanel() {
		return (SponsorPanelBase) super.getDelegate();
	}

	/**
	 * With SponsorInfoPanel this has no visible effect, because its update ignores the data.
	 */
	public void show(Components game) {
		getSponsorPanel().update(game);
	}
	
}
