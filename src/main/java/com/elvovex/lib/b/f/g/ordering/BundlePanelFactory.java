/*
 * Key for BundlePanel whose binding is a BundlePanelStrategy created with this key.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class BundlePanelFactory extends Key {

	@Override
	public Binding createBinding() {
		return createStrategy();
	}
	
	public BundlePanelFactoryBase createStrategy() {
		return new BundlePanelStrategy(this);
	}

}
