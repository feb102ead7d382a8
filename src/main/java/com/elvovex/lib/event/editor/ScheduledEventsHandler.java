/*
 * Handles a game chosen in the scheduled-events list. It refreshes the view's frame, then passes a
 * play URL built from the pool and account to the title listener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.store.PlayRoomHandle;

class ScheduledEventsHandler implements GameActionListener {
	final ScheduledEventsView view;
	final ScheduleTextListener listener;

	ScheduledEventsHandler(ScheduledEventsView view, ScheduleTextListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onGameChosen(Participant pool, Category account) {
		// The frame is refreshed before the listener is told, so the view is updated first.
		view.frame.refresh();

		// notify callback
		String playUrl = PlayRoomHandle.buildPlayUrl(pool, account);
		listener.setTitle(playUrl);
	}
}
