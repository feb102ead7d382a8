package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Base binding for the settings panel key.
 */
public abstract class MenuFactoryBase implements Binding {

	public MenuFactoryBase() {
	}

	@Override
	public final Key getKey() {
		// Final, so every subclass binds under the SettingsPanelBase.factory key and cannot
		// register under another.
		return SettingsPanelBase.factory;
	}

}
