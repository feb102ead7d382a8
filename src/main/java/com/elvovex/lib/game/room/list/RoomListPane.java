/*
 * Abstract view for the list of open game rooms, resolved through FACTORY, whose binding creates
 * OpenRoomList.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.PageSetList;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.reward.TimeSpeed;

/**
 * The class displays a list of open game rooms.
 */
public abstract class RoomListPane extends Painter {

	public static final Key FACTORY = new RoomListPaneFactory();
	
	protected RoomListPane(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setListener(RoomSelectionListener listener);
	
	/**
	 * Rebuilds the list from the page sets, filtered against the two time speeds; RoomListDialog
	 * calls it once, right after setting the listener.
	 */
	public abstract void refresh(TimeSpeed timeSpeed1, TimeSpeed timeSpeed2, PageSetList list);
	
}
