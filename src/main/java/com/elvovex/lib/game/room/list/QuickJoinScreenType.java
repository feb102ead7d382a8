/*
 * Key whose createBinding returns a new QuickJoinScreenCreator on every call.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class QuickJoinScreenType extends Key {
	
	@Override
	public Binding createBinding() {
		return newFactory();
	}
	
	public ScreenProviderBase newFactory() {
		return new QuickJoinScreenCreator(this);
	}
}
