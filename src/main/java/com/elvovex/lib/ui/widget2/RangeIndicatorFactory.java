/*
 * Key whose binding is a new RangeIndicatorFactoryImpl, which creates range indicator peers.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RangeIndicatorFactory extends Key {

	@Override
	public Binding createBinding() {
		return createPeer();
	}

	public RangeIndicatorProvider createPeer() {
		return new RangeIndicatorFactoryImpl(this);
	}
	
}
