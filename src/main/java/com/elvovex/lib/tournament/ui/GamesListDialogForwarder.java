/*
 * Relays the view's game-update events to the dialog's current listener. It reads dialog.listener
 * on every call and drops the event when it is null.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

class GamesListDialogForwarder implements GamesListDelegate {
	final GamesListDialog dialog;
	
	GamesListDialogForwarder(GamesListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onGameUpdated(PlayRoomManager board, Topic game) {
		if (dialog.listener != null) {
			dialog.listener.onGameUpdated(board, game);
		}
	}

	@Override
	public void onGameUpdatedDetailed(PlayRoomManager board, Topic game, Message move) {
		if (dialog.listener != null) {
			dialog.listener.onGameUpdatedDetailed(board, game, move);
		}
	}

}
