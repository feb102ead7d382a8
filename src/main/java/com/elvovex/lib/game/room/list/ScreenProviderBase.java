package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * This is the base class for create quick join screens. 
 */
public abstract class ScreenProviderBase implements Binding {
	
	@Override
	public final Key getKey() {
		// Ties every quick join screen binding to QuickJoinScreenBase.screenType; final so
		// subclasses cannot change the key.
		return QuickJoinScreenBase.screenType;
	}
}
