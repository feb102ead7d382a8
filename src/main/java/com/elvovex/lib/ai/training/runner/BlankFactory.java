/*
 * Registered by LoadingScreen.doDone; each bind call returns a fresh AudioPlayerView, ignoring the
 * resolver and needing no account holder data, unlike most sibling factories.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.AbstractAudioPlayerProvider;
import com.elvovex.lib.ui.widget2.AudioPlayerView;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class BlankFactory extends AbstractAudioPlayerProvider {
	
	final LoadingScreen owner;
	
	BlankFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new AudioPlayerView();
	}
	
}
