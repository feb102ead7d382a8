/*
 * Callback interface notified when a game topic is added, updated with a detail message, or
 * removed.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;

public interface GameListener {
	
	public void onGameAdded(Topic game);

	public void onGameUpdated(Topic game, Message detail);

	public void onGameRemoved(Topic game);

}
