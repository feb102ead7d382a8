/*
 * Base for progress display bindings; getKey is final, so every subclass reports
 * AbstractProgressDisplay.PROVIDER as its key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractProgressDisplayProvider implements Binding {
	
	@Override
	public final Key getKey() {
		return AbstractProgressDisplay.PROVIDER;
	}

}
