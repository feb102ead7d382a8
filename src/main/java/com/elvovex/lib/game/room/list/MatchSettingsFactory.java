/*
 * Key held as MatchSettingsPanelBase.FACTORY; createBinding returns a new MatchSettingsCreator
 * pointing back at this key.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class MatchSettingsFactory extends Key {
	
	@SuppressWarnings("unchecked")
    @Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public GameScreenType createProvider() {
	    return new MatchSettingsCreator(this);
	}
	
}
