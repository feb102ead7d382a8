/*
 * Wraps a progress display as a delegating view. The short constructor resolves one from the
 * default resolver, and both constructors configure it through setSource with the time source and
 * display flags. getDelegate and getPlayer return the same display, the latter already typed.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class MediaComponent extends DelegatingView {
	
	public MediaComponent(TimeSource source, boolean showRemaining, boolean highlight, boolean bar) {
		this((AbstractProgressDisplay) DEFAULT.resolve(AbstractProgressDisplay.PROVIDER), source, showRemaining, highlight, bar);
	}
	
	public MediaComponent(AbstractProgressDisplay display, TimeSource source, boolean showRemaining, boolean highlight, boolean bar) {
        super(display);
        
        display.setSource(source, showRemaining, highlight, bar);
	}

	@Override
	public ViewHost getDelegate() {
		return this.getPlayer();
	}

	public AbstractProgressDisplay getPlayer() {
		return (AbstractProgressDisplay) super.getDelegate();
	}

}
