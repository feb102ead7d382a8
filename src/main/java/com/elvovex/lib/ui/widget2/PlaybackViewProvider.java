/*
 * Binding that creates a new PlaybackView for each resolver it is bound to, passing null as the
 * second constructor argument.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PlaybackViewProvider extends AbstractPlaybackViewProvider {
	
	/**
	 * The key that created this provider.
	 */
	final PlaybackViewFactory factory;
	
	PlaybackViewProvider(PlaybackViewFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
        return this.create(resolver);
	}
	
	public AbstractPlaybackView create(Resolver resolver) {
		return new PlaybackView(resolver, null);
	}
	
}
