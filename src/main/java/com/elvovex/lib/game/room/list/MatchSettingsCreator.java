/*
 * Binding made by MatchSettingsFactory. Each bind creates a new MatchSettingsPanelImpl for the
 * given resolver and passes null as its icon set.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.delegate.Resolver;

class MatchSettingsCreator extends GameScreenType {
	
    final MatchSettingsFactory factory;
    
    MatchSettingsCreator(MatchSettingsFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createView(resolver);
    }
    
    public MatchSettingsPanelBase createView(Resolver resolver) {
        return new MatchSettingsPanelImpl(resolver, null);
    }
    
}
