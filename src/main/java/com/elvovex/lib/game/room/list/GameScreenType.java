/*
 * Base binding for game screens; its key is fixed to the match settings panel factory and cannot
 * be overridden.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * A game screen type.
 */
public abstract class GameScreenType implements Binding {

	@Override
	public final Key getKey() {
		return MatchSettingsPanelBase.FACTORY;
	}

}
