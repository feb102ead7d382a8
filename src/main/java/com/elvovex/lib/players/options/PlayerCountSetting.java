/*
 * Abstract view host for choosing a player count; TYPE is the resolver key for its implementation,
 * which takes a count through setPlayerCount and reports the selection through getCount.
 */
package com.elvovex.lib.players.options;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class PlayerCountSetting extends ViewHost {
	
	/* type-id */
	
	public static final Key TYPE = new PlayerCountSettingType();

	protected PlayerCountSetting(Resolver resolver) {
		super(resolver);
	}
	
	/* settings */
	
	public abstract void setPlayerCount(int playerCount);
	public abstract int getCount();

}
