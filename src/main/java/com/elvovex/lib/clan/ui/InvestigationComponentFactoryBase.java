package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * A basic implementation of this binding.
 */
public abstract class InvestigationComponentFactoryBase implements Binding {

	/**
	 * Final so every subclass registers under the shared InvestigationComponent key.
	 */
	@Override
	public final Key getKey() {
		return InvestigationComponent.factory;
	}
	
}
