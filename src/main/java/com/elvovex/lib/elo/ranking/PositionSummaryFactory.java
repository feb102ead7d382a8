/*
 * A Key whose binding is a new PositionSummaryProvider that holds this key.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PositionSummaryFactory extends Key {
	
	@Override
	public Binding createBinding() { return create(); }
	
	public PositionSummaryFactoryBase create() {
		return new PositionSummaryProvider(this);
	}
	
}
