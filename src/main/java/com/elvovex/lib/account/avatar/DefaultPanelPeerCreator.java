package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.delegate.Resolver;

class DefaultPanelPeerCreator extends PanelPeerCreator {

	final PanelPeerFactory factory;
	
	DefaultPanelPeerCreator(PanelPeerFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * Every scoped request yields a new peer built on the given resolver.
	 */
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return create(resolver);
	}
	
	public PanelPeer create(Resolver resolver) {
		// Built with no context, so getComponents() returns null and ScreenPanel.addTranslated would
		// throw on these peers.
		return new DefaultPanelPeer(resolver, null);
	}
	
}
