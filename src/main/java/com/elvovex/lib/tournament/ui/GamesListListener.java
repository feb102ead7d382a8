/*
 * Final receiver of games-list updates from GamesListDialog, with the move's message in the
 * detailed form.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

public interface GamesListListener {
	
	public void onGameUpdated(PlayRoomManager board, Topic game);
	
	public void onGameUpdatedDetailed(PlayRoomManager board, Topic game, Message move);

}
