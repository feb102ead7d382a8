/*
 * Passes the saved-game view's select and delete events on to the presenter's listener. The
 * listener is read at each event, so one set after construction is used, and an event that arrives
 * while it is null is dropped.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.WorldHandle;

class GameInfoEventForwarder implements SavedGameListener {
	final GameInfoPresenter presenter;

	GameInfoEventForwarder(GameInfoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSelect(WorldHandle game) {
		if (presenter.listener != null) {
			presenter.listener.onSelect(game);
		}
	}

	@Override
	public void onDelete(WorldHandle game) {
		if (presenter.listener != null) {
			presenter.listener.onDelete(game);
		}
	}
	
}
