/*
 * Receives game-update events from a GamesListViewBase; GamesListDialogForwarder implements it to
 * relay them to the dialog's listener.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

public interface GamesListDelegate {

	public void onGameUpdated(PlayRoomManager board, Topic game);

	public void onGameUpdatedDetailed(PlayRoomManager board, Topic game, Message move);

}
