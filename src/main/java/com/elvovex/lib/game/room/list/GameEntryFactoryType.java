/*
 * Key for the game entry view. Its binding is a GameEntryCreator that refers back to this key.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GameEntryFactoryType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public LobbyProvider createFactory() {
		return new GameEntryCreator(this);
	}
	
}
