/*
 * Key whose binding is a new ContactPanelFactoryImpl on each createBinding call, which then builds
 * contact panels.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ContactPanelFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createPanel();
	}

	public ContactPanelFactoryBase createPanel() {
		return new ContactPanelFactoryImpl(this);
	}
	
}
