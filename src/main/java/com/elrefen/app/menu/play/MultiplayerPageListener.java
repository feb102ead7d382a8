/*
 * Routes events from the pool setup view on the parent's route. A status change opens the
 * TemplatePage for the given key, and a room update opens that room's administration page.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.game.room.list.RoomEventSink;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.match.pool.PlanSpaceKey;

class MultiplayerPageListener implements RoomEventSink {

		//parent
		final MultiplayerPage parent;
		
		MultiplayerPageListener(MultiplayerPage parent) {
			this.parent = parent;
		}

		@Override
		public void onStatusChanged(PlanSpaceKey key) {
			parent.open(new TemplatePage(parent.getRoute(), key));
		}
		
		@Override
		public void onRoomUpdated(PlayRoomManager room, PageSet updates) {
			parent.open(new GameAdministrationPage(parent.getRoute(), room));
		}
	}
