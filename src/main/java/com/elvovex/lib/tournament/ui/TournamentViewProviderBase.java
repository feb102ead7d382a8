/*
 * Ties each tournament-view binding to TournamentViewBase.FACTORY. getKey is final, so subclasses
 * keep that key.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

abstract public class TournamentViewProviderBase implements Binding {
	
	@Override
	public final Key getKey() {
		return TournamentViewBase.FACTORY;
	}

}
