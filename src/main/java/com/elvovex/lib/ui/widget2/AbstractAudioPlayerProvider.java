/*
 * Base for audio player bindings; getKey is final, so every subclass reports
 * AbstractAudioPlayerView.PROVIDER as its key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractAudioPlayerProvider implements Binding {
	
	@Override
	public final Key getKey() {
		return AbstractAudioPlayerView.PROVIDER;
	}

}
