/*
 * Opens game pages in the owner's panel view as a game list reports updates. A topic alone yields
 * a play URL from the room id and category. A topic with a message yields a session URL for that
 * message's forum.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.store.PlayRoomManager;

class GameMessageSender implements GamesListListener {
	
	final PlayAction owner;
	
	GameMessageSender(PlayAction owner) {
		this.owner = owner;
	}

	@Override
	public void onGameUpdated(PlayRoomManager sender, Topic topic) {
		String url = PlayRoomHandle.buildPlayUrl(sender.getRoomSession().getId(), topic.getCategory());
		this.owner.panel.view.display(url);
	}
	
	@Override
	public void onGameUpdatedDetailed(PlayRoomManager sender, Topic topic, Message game) {
		// build the correct URL and load
		String url = GameSession.buildUrl(sender.getRoomSession().getId(), topic.getCategory(), game.getForum());
		this.owner.panel.view.display(url);
	}
}
