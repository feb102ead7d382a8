/*
 * Window that delegates to a RoomInfoPanel and keeps the room it shows. setRoom stores the room
 * and then forwards it to the panel, so the two stay in step. The no-argument constructor resolves
 * the panel through RoomInfoPanel.FACTORY.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class RoomInfoWindow extends DelegatingView {

	public RoomInfoWindow() {
		this((RoomInfoPanel)DelegatingView.RESOLVER.resolve(RoomInfoPanel.FACTORY));
	}
	
	public RoomInfoWindow(RoomInfoPanel panel) {
		this(panel, null);
	}

	public RoomInfoWindow(RoomInfoPanel panel, Room room) {
		super(panel);
		// Runs during construction, so the panel is filled right away, or cleared when the room is
		// null.
		setRoom(room);
	}
	
	private Room room;

	public RoomInfoPanel getInfoPanel() {
		return (RoomInfoPanel)super.getDelegate();
	}

	public Room getRoom() {
		return room;
	}

	public void setRoom(Room room) {
		this.room = room;
		getInfoPanel().setRoom(room);
	}

	@Override
	public ViewHost getDelegate() {
		return getInfoPanel();
	}
	
}
