/*
 * Reacts to game selections in a room's game list: it looks up the room handle for the chosen
 * topic, then opens either a lobby or a match runner on the owning page.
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

class GameAdministrationListener implements GameChangeListener {
	
	//owner
	final GameAdministrationPage owner;
	final PlayRoomManager room;

	GameAdministrationListener(GameAdministrationPage owner, PlayRoomManager room) {
		this.owner = owner;
		this.room = room;
	}

	@Override
	public void onGameChanged(PlayRoomManager room, Topic topic) {
		// The lookup uses the room stored at construction, not the room argument.
		PlayRoomHandle game = this.room.getGame(topic);
		// Topics whose kind is still enrolling go to the lobby; every other kind loads the game
		// directly.
		if (topic.getKind().isEnrolling()) {
			// start lobby
			owner.open(new LobbyMenu(owner.getRoute(), game));
		} else {
			// start running game
			owner.open(new RunnerScreen(new MatchLoader(game)));
		}
	}

	@Override
	public void onGameChangedDetailed(PlayRoomManager room, Topic topic, Message message) {
		GameSession game = this.room.getGame(topic).newPager(message);
		owner.open(new RunnerScreen(new MatchLoader(game)));
	}
}
