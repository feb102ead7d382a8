/*
 * A Key whose binding is a new PositionPanelProvider that holds this key.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PositionPanelFactory extends Key {

	@Override
	public Binding createBinding() { return create(); }

	public PositionPanelFactoryBase create() {
		return new PositionPanelProvider(this);
	}

}
