/*
 * Abstract view for a single ranking entry, resolved through KEY, whose RankingDisplayFactory
 * binding creates a RankingDisplayImpl. Callers set a DisplayListener for selections, push one
 * entry with update, and restrict selectable users with setOptions.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Displays a single ranking entry.
 *
 */
public abstract class RankingDisplay extends ViewHost {

	public static final Key KEY = new RankingDisplayFactory();

	/**
	 * Same Key object as KEY, so resolving either name gives the same binding.
	 */
	public static final Key factory = KEY;
	
	protected RankingDisplay(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setCallback(DisplayListener callback);

	/**
	 * Display ranking.
	 */
	public abstract void update(Placement echelon, PositionState state, MailAddress account, Permissions permissions, 
			MailAddress clan);

	/**
	 * Set options for which players are to be shown. 
	 */
	public abstract void setOptions(UserManager options);

}
