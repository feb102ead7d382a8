/*
 * Key whose every binding is a new PanelProvider holding this factory.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class CombinationsPanelFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return getProvider();
	}
		
	public AbstractPanelProvider getProvider() {
		return new PanelProvider(this);
	}
	
}
