/*
 * Abstract view host for round and turn details, built through its shared factory key; setModel
 * supplies the room handle and setTurnInfo pushes room, plan and message text.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.PlanHolder;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.game.store.PlayRoomHandle;

/**
 * Panel that display information about the current round number, time, etc. 
 */
public abstract class GameInformationView extends ViewHost {

	public static final Key factory = new GameInformationViewFactory();

	protected GameInformationView(Resolver resolver) {
		super(resolver);
	}

	public abstract void setTurnInfo(Room room, PlanHolder plan, String message);

	public abstract void setModel(PlayRoomHandle handle);
}
