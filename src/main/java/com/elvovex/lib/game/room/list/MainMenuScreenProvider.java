/*
 * Binding that builds a SinglePlayerPanel with a null icons argument; the parent resolver passed
 * to bind is not handed on, so the panel uses Registry.DEFAULT.
 */
package com.elvovex.lib.game.room.list;

class MainMenuScreenProvider extends MainMenuScreenHolder {
	
	final MainMenuScreenFactory factory;
	
	MainMenuScreenProvider(MainMenuScreenFactory factory) {
		this.factory = factory;
	}

	@Override
	public com.elvovex.lib.delegate.ScopedResolver bind(com.elvovex.lib.delegate.Resolver parent) {
		return createScreen(parent);
	}

	public MainMenuScreen createScreen(com.elvovex.lib.delegate.Resolver parent) {
		return new SinglePlayerPanel(null);
	}

}
