/*
 * Turns a pick in the observe list into a running match view. It holds the menu to leave and the
 * room handle that builds a session from the chosen message.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.game.screen.loader.MatchLoader;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.tournament.ui.GameChangeListener;

/**
 * Handles game selection in ObserveGameMenu; only the detailed callback is expected from this
 * list.
 */
class GameListingListener implements GameChangeListener {

	final ObserveGameMenu menu;
	final PlayRoomHandle model;
	
	GameListingListener(ObserveGameMenu menu, PlayRoomHandle model) {
		this.menu = menu;
		this.model = model;
	}
	
	@Override
	public void onGameChanged(PlayRoomManager manager, Topic topic) {
		throw new RuntimeException("Play viewing should not be called (coding error).");
	}
	
	@Override
	public void onGameChangedDetailed(PlayRoomManager manager, Topic topic, Message message) {
		// The menu is closed before the session is built, so if newPager throws, the menu is
		// already closed and no new screen is shown.
		menu.close();
		GameSession session = model.newPager(message);
		menu.showScreen(new RunnerScreen(new MatchLoader(session)));
	}

	
}
