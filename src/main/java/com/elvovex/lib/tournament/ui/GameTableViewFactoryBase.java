/*
 * Base binding whose key is fixed to GameView.factory; final so subclasses cannot change it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class GameTableViewFactoryBase implements Binding {

	//Binding

	@Override
	public final Key getKey() {
		return GameView.factory;
	}
	
}
