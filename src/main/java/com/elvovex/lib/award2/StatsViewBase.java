/*
 * Abstract view type for the statistics screen. TYPE is the key StatsController resolves. The
 * controller only calls setPlayerData with a non-null session.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class StatsViewBase extends ViewHost {

	// type
	public static final Key TYPE = new StatsViewType();

	// constructors
	
	protected StatsViewBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setPlayerData(SessionSource playerData);
	

}
