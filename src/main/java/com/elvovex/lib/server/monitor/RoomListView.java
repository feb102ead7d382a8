package com.elvovex.lib.server.monitor;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.boot.schedule.Repeater;
import com.elvovex.lib.b.a.async.ManagerGroup;
import com.elvovex.lib.daemon.Components;

public class RoomListView extends RoomListBase {
	
	// -- construct --

	private WeightedLinearLayout container = Ui.vertical(4);
	/**
	 * Holds the room entries; RoomListCallback appends to it from outside, so it is
	 * package-visible.
	 */
	WeightedLinearLayout rooms = Ui.vertical(32);
	WeightedLinearLayout footer;
	
	public RoomListView() {
		super(Registry.DEFAULT);

		// construct composite layout
		container.append2(rooms);
		footer = Ui.vertical(32);
		// The footer takes the leftover space below the rooms.
		container.addExpanding(footer);
	}

	// -- ViewHost overrides --
	
	@Override
	public Element getKey() {
		return container;
	}
	
	// -- Dashboard common
	
	@Override
	public void update(Components data) {
		ManagerGroup[] roomsArray = data.getConnection().getGroups();
		
		// Clears old entries so repeated updates do not duplicate rooms.
		rooms.removeAll();

		for (int i=0; i<roomsArray.length; i++) {
			ManagerGroup room = roomsArray[i];
			
			// info panel
			rooms.append2(Ui.margin(new RoomItemPanel((LogPanelBase) resolve(LogPanelBase.factory), room), 8));
			// Every room entry is followed by a horizontal separator.
			rooms.append2(new OrientedBox(getTheme().getMedia(), Orientation.HORIZONTAL));
		}		


		// show load status

		footer.removeAll();
		// Placeholder that stays until the callback clears the footer.
		footer.append2(new TextLabel(getTheme().getCrypto())); 
		
		// schedule timer to retrieve current rooms
		Repeater.start(new RoomListProgressListener(this, data), new RoomListCallback(this, roomsArray), 30 * 1000L, 5L);
	}
	
}
