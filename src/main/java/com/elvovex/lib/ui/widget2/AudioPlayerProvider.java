/*
 * Binding that answers each bind call with a new AudioPlayerView on the given resolver, and the
 * view itself is returned as the ScopedResolver.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AudioPlayerProvider extends AbstractAudioPlayerProvider {
	
	/**
	 * The key that created this provider.
	 */
	final AudioPlayerFactory factory;
	
	AudioPlayerProvider(AudioPlayerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
        return this.create(resolver);
	}
	
	public AbstractAudioPlayerView create(Resolver resolver) {
		return new AudioPlayerView(resolver);
	}
	
}
