/*
 * Key for the redo panel; each createBinding call returns a new RedoPanelProvider holding this
 * key.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RedoPanelFactory extends Key {

	RedoPanelFactory() {
	}

	@Override
	public Binding createBinding() {
		return newProvider();
	}

	public AbstractRedoPanelProvider newProvider() {
		return new RedoPanelProvider(this);
	}
}
