package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.core.ui.delegate.ViewKey;

/**
 * Registry key whose provider builds a QuantityLimitProvider.
 */
final class QuantityLimitFactory extends ViewKey {
	
	@Override
	public Binding getProvider() { return create(); }
	
	public QuantityLimitFactoryBase create() {
		return new QuantityLimitProvider(this);
	}
	
}
