/*
 * Callback for a change to a game topic on a board; the detailed form also carries the move's
 * message.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

public interface GameChangeListener {

	public void onGameChanged(PlayRoomManager board, Topic game);
	
	public void onGameChangedDetailed(PlayRoomManager board, Topic game, Message move);

}
