/*
 * Base for playback view bindings; getKey is final, so every subclass reports
 * AbstractPlaybackView.PROVIDER as its key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractPlaybackViewProvider implements Binding {
	
	@Override
	public final Key getKey() {
		return AbstractPlaybackView.PROVIDER;
	}

}
