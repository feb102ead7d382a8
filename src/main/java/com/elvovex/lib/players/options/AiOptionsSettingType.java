package com.elvovex.lib.players.options;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key for the AI settings whose binding is an AiOptionsSettingFactory holding this key instance.
 */
final class AiOptionsSettingType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}
	
	public AiOptionsSettingFactoryBase createFactory() {
		return new AiOptionsSettingFactory(this);
	}
	
}
