/*
 * Key for playback views: each createBinding call returns a new PlaybackViewProvider that holds
 * this key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PlaybackViewFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return this.newProvider();
	}
	
	public AbstractPlaybackViewProvider newProvider() {
		return new PlaybackViewProvider(this);
	}

}
