/*
 * Answers picks in the list on JoinedGamesMenu, reached by the Manage action. A plain pick opens
 * the lobby. A detailed pick refreshes the menu and loads the match at the picked message, the
 * same as JoinedGameListener.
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

class JoinedGamesListener implements GameChangeListener {
    final JoinedGamesMenu owner;
    JoinedGamesListener(JoinedGamesMenu owner) {
        this.owner = owner;
    }
    @Override
    public void onGameChanged(PlayRoomManager manager, Topic season) {
        PlayRoomHandle game = manager.getRoomFor(season);
        // Unlike JoinGameListener, the lobby opens here whatever the time control.
        owner.navigateTo(new LobbyMenu(owner.getRoute(), game));
    }

    @Override
    public void onGameChangedDetailed(final PlayRoomManager manager, final Topic season, final Message account) {
        owner.refresh();
        // The session comes from the room for this season and the chosen message, and MatchLoader
        // loads the match from it.
        GameSession session = manager.getRoomFor(season).newPager(account);
        owner.navigateTo(new RunnerScreen(new MatchLoader(session)));
    }
}
