package com.elvovex.lib.players.options;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding keyed by AiOptionsSetting.TYPE that answers each bind with a new AiOptionsEditor built
 * on the given resolver.
 */
class AiOptionsSettingFactory extends AiOptionsSettingFactoryBase {

	final AiOptionsSettingType type;
	
	AiOptionsSettingFactory(AiOptionsSettingType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createSetting(resolver);
	}
	
	public AiOptionsSetting createSetting(Resolver resolver) {
		return new AiOptionsEditor(resolver);
	}

}
