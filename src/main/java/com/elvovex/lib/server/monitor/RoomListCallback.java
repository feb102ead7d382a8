package com.elvovex.lib.server.monitor;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.b.a.async.ManagerGroup;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.session.boot.BootSession;

/**
 * Receives the loaded room cache and adds entries for rooms not already shown, or shows an error
 * in the footer.
 */
class RoomListCallback extends ThreadedCallback {

    final RoomListView owner;
    final ManagerGroup[] rooms;
    
    // package private constructor
    RoomListCallback(RoomListView owner, ManagerGroup[] rooms) {
    	this.owner = owner;
    	this.rooms = rooms;
    }
    
    @Override
    public void doSuccess(Object result) {
        // The cast fails if the result is not a CacheView.
        addRooms((CacheView) result);
    }
    
    @Override
	public void doProgress(float progress) {
		// progress is not shown
	}

	@Override
    public void doError(TaskException error) {
		// Removes the loading placeholder before showing the error.
		owner.footer.removeAll();
		Log2.error("Error loading rooms.", error);
		// -40960 is the tint passed with the error text.
		owner.footer.append2(Ui.pad(new TextLine(owner.getTheme().getAudio(), StringDecorated.tint("Error loading the room list.", -40960)), 8));
		owner.footer.append2(new OrientedBox(owner.getTheme().getMedia(), Orientation.HORIZONTAL));
    }

    public void addRooms(CacheView cache) {
    	// Drops the loading text; existing room entries stay in place.
    	owner.footer.removeAll();

		for (int i=0; i<cache.size(); i++) {
			Room room = cache.get(i);
			// An existing page is reused when there is one; otherwise a session is built from the
			// room data.
			AsyncTarget page = cache.getPage(room.getKey4());
			
			if (page == null) {
				// construct room based on key
				String name = Messages.translate(room.getName());  // translate room name
				page = BootSession.create(name, room.getHostList());
			}
			
			// make sure not already displayed
			ServerList pages = page.getPages();
			boolean found = false;
			for (int j=0; j<rooms.length; j++) {
				// Duplicates are detected by comparing server lists, not names, and only against
				// the rooms known at scheduling time.
				if (pages.equals(rooms[j].getPages())) {
					found = true;
					break;
				}
			}
			if (!found) {
				// info panel
	            owner.rooms.append2(Ui.margin(new RoomItemPanel((LogPanelBase) owner.resolve(LogPanelBase.factory), page), 8));
	            owner.rooms.append2(new OrientedBox(owner.getTheme().getMedia(), Orientation.HORIZONTAL));
			}
		}		
    }
    
}
