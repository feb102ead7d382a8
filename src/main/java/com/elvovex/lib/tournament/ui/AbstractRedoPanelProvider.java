/*
 * Base provider whose final getKey ties every subclass to AbstractTurnPanel's factory key.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractRedoPanelProvider implements Binding {

	@Override
	public final Key getKey() {
		return AbstractTurnPanel.factory;
	}	
}
