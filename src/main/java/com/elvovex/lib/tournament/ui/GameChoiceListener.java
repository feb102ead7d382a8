/*
 * Callback for choosing a game topic on a board, with the move's message in the detailed form;
 * GamesListBase.setListener accepts one.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

public interface GameChoiceListener {

	public void onGameSelected(PlayRoomManager board, Topic game);
	
	public void onGameSelectedDetailed(PlayRoomManager board, Topic game, Message move);

}
