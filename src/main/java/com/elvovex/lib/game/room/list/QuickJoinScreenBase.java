/*
 * Abstract view host for quick join screens; implementations are resolved through the registry key
 * held here.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.reward.TimeSpeed;

/**
 * Base class for quick join screens.
 */
public abstract class QuickJoinScreenBase extends ViewHost {
	
	/**
	 * Resolving this key binds a QuickJoinScreenCreator, which builds a QuickJoinScreen for the
	 * resolver it is given.
	 */
	public static final Key screenType = new QuickJoinScreenType();

	protected QuickJoinScreenBase(Resolver res) {
		super(res);
	}
	
	public abstract void show(Components components, TimeSpeed filter1, TimeSpeed filter2, CacheView cache);
	
	public abstract void setListener(QuickJoinCallback listener);
	
}
