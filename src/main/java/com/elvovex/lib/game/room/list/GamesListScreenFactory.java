/*
 * Key whose binding is a GamesListScreenProvider holding this key, which builds the games list
 * screen.
 */
package com.elvovex.lib.game.room.list;

final class GamesListScreenFactory extends com.elvovex.lib.delegate.Key {

	@Override
	public com.elvovex.lib.delegate.Binding createBinding() {
		return createHolder();
	}
	
	public GamesListScreenHolder createHolder() {
		return new GamesListScreenProvider(this);
	}
	
}
