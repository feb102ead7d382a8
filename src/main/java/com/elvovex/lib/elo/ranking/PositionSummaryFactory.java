package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.core.ui.delegate.ViewKey;

/**
 * Registry key whose provider builds a PositionSummaryProvider.
 */
final class PositionSummaryFactory extends ViewKey {
	
	@Override
	public Binding getProvider() { return create(); }
	
	public PositionSummaryFactoryBase create() {
		return new PositionSummaryProvider(this);
	}
	
}
