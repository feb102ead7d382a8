/*
 * Abstract view type for the awards panel. TYPE is the key AwardsController resolves, and the
 * controller's constructor calls setAwards with the Components it was given.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class AwardsViewBase extends ViewHost {

	// type
	public static final Key TYPE = new AwardsViewType();
	
	// constructor
	protected AwardsViewBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setAwards(Components awards);

}
