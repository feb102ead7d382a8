package com.elvovex.lib.players.options;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

// Base for the factories that create the AI settings view.

public abstract class AiOptionsSettingFactoryBase implements Binding {

	/**
	 * Final so that every factory registers under the same key.
	 */
	@Override
	public final Key getKey() {
		return AiOptionsSetting.TYPE;
	}

}
