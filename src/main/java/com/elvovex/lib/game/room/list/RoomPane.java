/*
 * Abstract room view resolved through FACTORY, whose binding creates GamesListScreen. Callers set
 * a RoomActionHandler and call load with a room, an editable flag, a join state, two time speeds
 * and a cache view.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.room.cache.Room;

public abstract class RoomPane extends ViewHost {

	public static final Key FACTORY = new RoomPaneFactory();
	
	protected RoomPane(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setHandler(RoomActionHandler handler);
	
	public abstract void load(Room room, boolean editable, JoinState join, TimeSpeed timeSpeed1, TimeSpeed timeSpeed2, CacheView info);
	
}
