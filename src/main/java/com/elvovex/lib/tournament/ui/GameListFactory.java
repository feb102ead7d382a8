/*
 * Key whose binding is always a fresh SavedGameScreenFactory that holds a reference back to this
 * key.
 */
package com.elvovex.lib.tournament.ui;

final class GameListFactory extends com.elvovex.lib.delegate.Key {
	
	@Override
	public com.elvovex.lib.delegate.Binding createBinding() {
		return create();
	}
	
	public GameTypeBase create() {
		return new SavedGameScreenFactory(this);
	}
	
}
