/*
 * Abstract sponsor page, a Painter updated with game data. SponsorDialog resolves it through
 * FACTORY.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.daemon.Components;

public abstract class SponsorPageBase extends Painter {

	/**
	 * Shared key whose binding, a SponsorPageViewFactory, builds a SponsorPageView.
	 */
	public static final Key FACTORY = new SponsorPageFactory();
	
	
	protected SponsorPageBase(Resolver resolver) {
		super(resolver);
	}

	
	public abstract void update(Components comps);
	
}
