/*
 * Handles a game change by refreshing the view's select panel, then forwarding the event to the
 * view's listener.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

class GamesListRefresher implements GameChangeListener {
	final GamesListView view;

	GamesListRefresher(GamesListView view) {
		this.view = view;
	}
	
	@Override
	public void onGameChanged(PlayRoomManager board, Topic game) {
		view.panel.refresh();
		// view.listener is not checked for null, so a delegate must be set before any change
		// arrives; GamesListDialog sets its forwarder in its constructor.
		view.listener.onGameUpdated(board, game);
	}

	@Override
	public void onGameChangedDetailed(PlayRoomManager board, Topic game, Message move) {
		view.panel.refresh();
		// and forward the event
		view.listener.onGameUpdatedDetailed(board, game, move);
	}
	
}
