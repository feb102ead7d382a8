package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.core.ui.delegate.ViewKey;

/**
 * Registry key whose provider builds a PositionPanelProvider.
 */
final class PositionPanelFactory extends ViewKey {

	@Override
	public Binding getProvider() { return create(); }

	public PositionPanelFactoryBase create() {
		return new PositionPanelProvider(this);
	}

}
