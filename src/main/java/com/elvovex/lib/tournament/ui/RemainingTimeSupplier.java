/*
 * Gives the time left until the game's scheduled start, as the start time minus Clock.now(). With
 * no game or no start time it gives 0, and the value turns negative once the start time has
 * passed.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.time.Clock;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.ui.widget2.TimeSource;

class RemainingTimeSupplier implements TimeSource {
	
	final EnrollmentPanel owner;
	
	final PlayRoomHandle game;

	RemainingTimeSupplier(EnrollmentPanel owner, PlayRoomHandle game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public long getPosition() {
		return ((this.game != null) && (this.game.getRoomInfo().getSchedule().getStartTime() != null)) ? this.game.getRoomInfo().getSchedule().getStartTime().getTime() - Clock.now() : 0;
	}
}
