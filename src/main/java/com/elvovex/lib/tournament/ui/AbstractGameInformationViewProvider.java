/*
 * Base provider binding tied, through the final getKey, to the shared GameInformationView factory
 * key.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractGameInformationViewProvider implements Binding {

	@Override
	public final Key getKey() {
		return GameInformationView.factory;
	}	
}
