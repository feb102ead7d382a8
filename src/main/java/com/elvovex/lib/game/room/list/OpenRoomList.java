/*
 * Shows open game rooms in a menu and reports the chosen one to a RoomSelectionListener. refresh
 * fills the menu labels and the rooms list in the same loop, so menu row i matches rooms entry i,
 * and RoomListClickHandler relies on that when a row is picked. onError then acts on the count:
 * with no rooms it shows a message, with one it goes straight to the listener, and with more it
 * shows the menu on the given surface.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.cache2.PageSetList;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.Menu;

import java.util.ArrayList;
import java.util.List;

public class OpenRoomList extends RoomListPane {

	/**
	 * Creates a new open room list panel.
	 */
	public OpenRoomList() {
		this(Registry.DEFAULT);
	}
	
	public OpenRoomList(Resolver resolver) {
		super(resolver);
		// The click handler reads this object's listener and rooms fields when a row is picked,
		// not when it is created.
		listView.setListener(new RoomListClickHandler(this));
		rooms = new ArrayList(32);
	}
	
	/**
	 * Read directly by RoomListClickHandler; it stays null until setListener is called.
	 */
	RoomSelectionListener listener;
	
	private Menu listView = new Menu(getSkin().getMenuSkin());
	List rooms;
	
	@Override
	public void setListener(RoomSelectionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onError(Surface typeRef) {
		if (rooms.size() == 0) {
			Ui.showMessage(Messages.translate("Noopengamesroomsfound[i18n]: No open game rooms found."));
		} else if (rooms.size() == 1) {
			// automatically display the only found room
			listener.onRoomSelected((PlayRoomManager)rooms.get(0));
		} else {
			// if we have more than 1 open room, select the right room
			typeRef.show(listView);
		}
	}

	@Override
	public void refresh(TimeSpeed timeType1, TimeSpeed timeType2, PageSetList list) {
		listView.clearItems();
		rooms.clear();
		for (int cnt = 0; cnt < list.size(); cnt++) {
			PageSet pageSet = list.getPageSetAt(cnt);
			Room room = pageSet.getRoot().getRoomSession();
			// A room is listed only if all five checks hold, and rooms that fail them get no menu
			// row, so the row indexes stay aligned with the rooms list.
			if (room.overlaps(timeType1, timeType2) && room.isOnline() && room.isActive() && room.isSecret() && room.isDeleted()) {
				// add this room
				listView.addItem(Messages.translate(room.getName()));
				// Stores the page set's root rather than the Room, because onError and the click
				// handler cast entries to PlayRoomManager.
				rooms.add(list.getPageSetAt(cnt).getRoot());
			}
		}
	}

}
