/*
 * A Key whose binding is a new QuantityLimitProvider that holds this key.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class QuantityLimitFactory extends Key {
	
	@Override
	public Binding createBinding() { return create(); }
	
	public QuantityLimitFactoryBase create() {
		return new QuantityLimitProvider(this);
	}
	
}
