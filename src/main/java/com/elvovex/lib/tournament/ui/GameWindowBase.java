/*
 * Abstract window host resolved from the registry by its FACTORY key, whose binding creates an
 * EnrollmentPanel; subclasses implement openGame to show a room's game.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.store.PlayRoomHandle;

public abstract class GameWindowBase extends ViewHost {
	
	public static final Key FACTORY = new GameWindowFactory();

	protected GameWindowBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void openGame(Components components, PlayRoomHandle session, boolean startup);
	
}
