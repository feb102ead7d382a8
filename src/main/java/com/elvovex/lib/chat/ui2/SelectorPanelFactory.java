/*
 * Key whose binding is a new SelectorPanelFactoryImpl on each createBinding call, which then
 * builds selector panels.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SelectorPanelFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createPanel();
	}

	public SelectorPanelFactoryBase createPanel() {
		return new SelectorPanelFactoryImpl(this);
	}
	
}
