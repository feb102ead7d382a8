package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * This is the base class for create game entry views.
 */
public abstract class GameEntryBinding implements Binding {
	
	/**
	 * Ties every game entry binding to GameEntryView.factory; final so a subclass cannot register
	 * under another key.
	 */
	@Override
	public final Key getKey() {
		return GameEntryView.factory;
	}
}
