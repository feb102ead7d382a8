package com.elvovex.lib.players.options;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding keyed by PlayerCountSetting.TYPE that answers each bind with a new
 * HotseatPlayerCountSetting built on the given resolver.
 */
class PlayerCountSettingFactory extends PlayerCountSettingFactoryBase {

	final PlayerCountSettingType type;
	
	PlayerCountSettingFactory(PlayerCountSettingType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createSetting(resolver);
	}
	
	public PlayerCountSetting createSetting(Resolver resolver) {
		return new HotseatPlayerCountSetting(resolver);
	}

}
