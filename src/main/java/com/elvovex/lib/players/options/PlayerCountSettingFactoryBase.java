package com.elvovex.lib.players.options;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

// Base for the factories that create the player count setting view.

public abstract class PlayerCountSettingFactoryBase implements Binding {

	/**
	 * Final so that every factory registers under the same key.
	 */
	@Override
	public final Key getKey() {
		return PlayerCountSetting.TYPE;
	}

}
