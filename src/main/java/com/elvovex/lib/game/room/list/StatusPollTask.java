package com.elvovex.lib.game.room.list;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.ui.TickingLayout;

class StatusPollTask extends TickingLayout {

	final MultiplayerGamesPanel owner;
	
	/**
	 * The second argument is the initial child capacity of the layout.
	 */
	StatusPollTask(MultiplayerGamesPanel owner, int capacity) {
		super(capacity);
		this.owner = owner;
	}
	
	@Override
	public void draw(Timing timing) {
		// Calls the superclass tick first so its own periodic handling still runs.
		super.draw(timing);
		// check if we ever knew the room?
		Room room = owner.session;
		if (room != null) {
			// check if we are currently in a room?
			if (room.isOpen()) {
				// check if we switched to another room?
				Member member = null;
				// roomInfo is read and written under owner.lock; the other owner fields are used
				// here without it.
				synchronized (owner.lock) {
					member = owner.roomInfo;
				}
				// Compares by identity: a different Member instance counts as a new room, even if
				// it is equal.
				if (member != null && member == room.getMember()) {
					// nothing new - check if we have to refresh?
					if (Clock.now() >= owner.nextRefreshTime) {
						// reload room info:
						owner.loadRoomInfo();
					}
				} else {
					// must be a new room (or a completely new session after logging out/in):
					synchronized (owner.lock) {
						// Records the new member first, so the next tick takes the refresh branch.
						owner.roomInfo = room.getMember();
					}
					
					// show or hide the game session
					if (owner.currentRoom == null) {
						// show no room:
						owner.reset();
					} else {
						// show session:
						owner.showGameRoom();
						// Schedules the next reload ten minutes ahead: 600000 ms = 600 s = 10 min.
						owner.nextRefreshTime = Clock.now() + 600000L;
					}
				}
			} else {
				// we are currently not in a room:
				owner.currentRoom = null;
				// On leaving a room, currentRoom is cleared and the content removed. roomInfo is
				// kept, so re-entering with the same member instance is not treated as new.
				owner.archivePanel.removeAll();
			}
		}
	}
}
