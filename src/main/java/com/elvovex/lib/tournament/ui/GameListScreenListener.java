/*
 * Forwards game-choice events from the list view to the owning screen's change listener, passing
 * the room manager, topic and optional detail message through unchanged.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

class GameListScreenListener implements GameChoiceListener {
	
	final GameListScreen screen;
	
	GameListScreenListener(GameListScreen screen) {
		this.screen = screen;
	}

	//GameSelectListener

	@Override
	public void onGameSelected(PlayRoomManager roomManager, Topic game) {
		// The screen's listener may be unset, and events are dropped until setListener is called.
		if (screen.listener != null) {
			screen.listener.onGameChanged(roomManager, game);
		}
	}

	@Override
	public void onGameSelectedDetailed(PlayRoomManager roomManager, Topic game, Message detail) {
		if (screen.listener != null) {
			screen.listener.onGameChangedDetailed(roomManager, game, detail);
		}
	}
	
}
