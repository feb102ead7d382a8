package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Base of the bindings that create the game entry views.
 */
public abstract class LobbyProvider implements Binding {

	@Override
	public final Key getKey() {
		// Ties every game entry binding to GameEntryView.factory.
		return GameEntryView.factory;
	}
}
