/*
 * A key whose binding is a new MenuFactory wrapping this key, built afresh on each call.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SettingsFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createPanel();
	}
	
	public MenuFactoryBase createPanel() {
		return new MenuFactory(this);
	}
	
}
