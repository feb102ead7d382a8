/*
 * Binding that builds a new GameTableView for each resolver it is given, registered under
 * GameView.factory through its base class.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;

class GameTableViewFactory extends GameTableViewFactoryBase {
	
	final GameTableFactoryKind kind;
	
	GameTableViewFactory(GameTableFactoryKind kind) {
		this.kind = kind;
	}

	//ViewFactoryBase

	@Override
	public GameView bind(Resolver b) {
		return new GameTableView(b);
	}	

}
