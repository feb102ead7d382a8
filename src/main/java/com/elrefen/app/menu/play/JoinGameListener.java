/*
 * Answers a pick in the joinable-games list. A normal pick opens the lobby for slow time controls
 * and loads the match straight away otherwise. A detailed pick always leads to NewGamePage.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.game.screen.loader.MatchLoader;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.tournament.ui.GameChangeListener;

class JoinGameListener implements GameChangeListener {
    final JoinGameMenu owner;
    JoinGameListener(JoinGameMenu owner) {
        this.owner = owner;
    }
    @Override
    public void onGameChanged(PlayRoomManager manager, Topic season) {
        PlayRoomHandle game = manager.getRoomFor(season);
        // A slow period sends the user to the lobby. Any other period refreshes the owning menu
        // and then starts the match through RunnerScreen with a MatchLoader on the same room
        // handle.
        if (season.getMeta().getTimeControl().getPeriod().isSlow()) {
            owner.navigateTo(new LobbyMenu(owner.getRoute(), game));
        } else {
            owner.refresh();
            owner.navigateTo(new RunnerScreen(new MatchLoader(game)));
        }
    }

    @Override
    public void onGameChangedDetailed(PlayRoomManager manager, Topic season, Message account) {
        // The season and message are ignored here; only the manager is passed on.
        owner.navigateTo(new NewGamePage(owner.getRoute(), manager));
    }
}
