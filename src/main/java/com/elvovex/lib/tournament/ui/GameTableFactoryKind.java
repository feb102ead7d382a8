/*
 * Registry key used as GameView.factory; its binding is a new GameTableViewFactory, which builds
 * GameTableView instances.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * The abstract factory kind.
 */
final class GameTableFactoryKind extends Key {

	//Key

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	//GameTableFactoryKind
	
	public GameTableViewFactoryBase createFactory() {
		return new GameTableViewFactory(this);
	}
	
}
