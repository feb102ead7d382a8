/*
 * Answers picks in the joined-games list on JoinedGameMenu. A plain pick opens the room's lobby. A
 * detailed pick refreshes the menu, opens a session for the given message and loads the match.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.game.screen.loader.MatchLoader;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.tournament.ui.GameChangeListener;

class JoinedGameListener implements GameChangeListener {
    final JoinedGameMenu owner;
    JoinedGameListener(JoinedGameMenu owner) {
        this.owner = owner;
    }
    @Override
    public void onGameChanged(PlayRoomManager manager, Topic season) {
        owner.navigateTo(new LobbyMenu(owner.getRoute(), manager.getRoomFor(season)));
    }

    @Override
    public void onGameChangedDetailed(final PlayRoomManager manager, final Topic season, final Message account) {
        // Refresh runs before navigation, while this menu is still current.
        owner.refresh();
        // newPager builds the session from the room handle and the picked message, so the match
        // loads at that message's point rather than from the handle alone.
        GameSession session = manager.getRoomFor(season).newPager(account);
        owner.navigateTo(new RunnerScreen(new MatchLoader(session)));
    }
}
