/*
 * Binding base that pins the bound key to GameListView.factory for any subclass.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class GameTypeBase implements Binding {

	@Override
	public final Key getKey() {
		return GameListView.factory;
	}

}
