package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * A basic implementation of this binding.
 */
public abstract class InvestigationPaneFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		// Final so every subclass registers under the shared InvestigationPane key.
		return InvestigationPane.factory;
	}
	
}
