package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Base for displays that show the time of a TimeSource.
 */
public abstract class AbstractProgressDisplay extends ViewHost {
	
	/** Provider key that creates a new progress display on request. */
	public static final Key PROVIDER = new ProgressDisplayFactory();

	protected AbstractProgressDisplay(Resolver resolver) {
		super(resolver);
	}

	/**
	 * highlight tints the skin; bar picks a progress bar over a text label.
	 */
	public abstract void setSource(TimeSource source, boolean showRemaining, boolean highlight, boolean bar);
	
}
