/*
 * Abstract model behind MatchSettingsPanel. FACTORY is the key resolvers use to build one.
 * Subclasses must accept null in setSettings, because the wrapper passes null when no settings are
 * given.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.chess.tournament.CompetitionSettings;

public abstract class MatchSettingsPanelBase extends ViewHost {
	
	/**
	 * The standard view factory.
	 */
	public final static Key FACTORY = new MatchSettingsFactory();
	
	
	protected MatchSettingsPanelBase(Resolver delegateResolver) {
		super(delegateResolver);
	}
	
	public abstract void setSettings(CompetitionSettings settings);
	
}
