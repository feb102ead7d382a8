/*
 * Presenter that opens a room in a RoomAdminScreen view and passes the view's done and loaded
 * events on to a RoomLoadListener. The constructor installs a RoomDetailsForwarder on the view
 * before it calls enter. show sets the listener only after construction, so the forwarder's null
 * check covers anything the view reports before then.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class RoomDetailsDialog extends Presenter {

	@Override
	public Painter getRegistry() {
		return getView();
	}

	public RoomDetailsDialog(com.elvovex.lib.room.cache.Room room, Room defaultRoom) {
		this((RoomAdminScreen)DelegatingView.RESOLVER.resolve(RoomAdminScreen.FACTORY), room, defaultRoom);
	}
	
	/**
	 * Read by RoomDetailsForwarder at each event; while it is null, events are dropped.
	 */
	RoomLoadListener listener;
	
	public RoomDetailsDialog(RoomAdminScreen view, com.elvovex.lib.room.cache.Room room, Room defaultRoom) {
		super(view);
		view.setListener(new RoomDetailsForwarder(this));
		view.enter(room, defaultRoom);
	}

	public RoomAdminScreen getView() {
		return (RoomAdminScreen)super.getRegistry();
	}

	public static void show(RoomLoadListener actionHandler, com.elvovex.lib.room.cache.Room room, Room defaultRoom) {
		RoomDetailsDialog dialog = new RoomDetailsDialog(room, defaultRoom);
		dialog.setListener(actionHandler);
		dialog.show();
	}

	public void setListener(RoomLoadListener listener) {
		this.listener = listener;
	}

}
