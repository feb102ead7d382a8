package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Base for spinners that can be switched between animating and static display.
 */
public abstract class AbstractSpinner extends ViewHost {
	
	/** Provider key that creates a new spinner on request. */
	public static final Key PROVIDER = new SpinnerFactory();

	protected AbstractSpinner(Resolver resolver) {
		super(resolver);
	}

	public abstract void setAnimating(boolean on);
	
}
