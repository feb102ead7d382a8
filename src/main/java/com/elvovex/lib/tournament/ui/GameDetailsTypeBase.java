/*
 * Binding base that pins the bound key to GameDetailsBase.TYPE; subclasses such as
 * GameDetailsFactory add bind.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class GameDetailsTypeBase implements Binding {

	@Override
	public final Key getKey() {
		return GameDetailsBase.TYPE;
	}

}
