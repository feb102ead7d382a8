package com.elvovex.lib.players.options;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key for player count settings whose binding is a PlayerCountSettingFactory holding this key
 * instance.
 */
final class PlayerCountSettingType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}
	
	public PlayerCountSettingFactoryBase createFactory() {
		return new PlayerCountSettingFactory(this);
	}
	
}
