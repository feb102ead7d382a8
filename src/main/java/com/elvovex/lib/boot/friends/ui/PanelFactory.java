/*
 * Key whose binding is a new PanelProvider holding this key, made on each createBinding call.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PanelFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public ViewFactoryBase createProvider() {
		return new PanelProvider(this);
	}

}
