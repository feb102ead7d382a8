/*
 * Binding base that pins the bound key to TurnOptionsBase.TYPE; subclasses such as
 * TurnOptionsFactory add bind.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TurnOptionsTypeBase implements Binding {

	@Override
	public final Key getKey() {
		return TurnOptionsBase.TYPE;
	}

}
