/*
 * Key for audio player views: each createBinding call returns a new AudioPlayerProvider that holds
 * this key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AudioPlayerFactory extends Key  {
	
	@Override
	public Binding createBinding() {
		return this.create();
	}
	
	public AbstractAudioPlayerProvider create() {
		return new AudioPlayerProvider(this);
	}

}
