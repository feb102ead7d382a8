/*
 * Key whose binding is a MainMenuScreenProvider holding this key, which builds the main menu
 * screen.
 */
package com.elvovex.lib.game.room.list;

final class MainMenuScreenFactory extends com.elvovex.lib.delegate.Key {

	@Override
	public com.elvovex.lib.delegate.Binding createBinding() {
		return createHolder();
	}
	
	public MainMenuScreenHolder createHolder() {
		return new MainMenuScreenProvider(this);
	}
	
}
