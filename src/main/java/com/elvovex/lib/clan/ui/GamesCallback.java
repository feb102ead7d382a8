/*
 * Turns a game picked in the games list into navigation. Each handler first closes the profile
 * window, then passes a URL built from the room session id and the game's category to the panel's
 * message listener. The detailed variant also adds the message's forum, using GameSession.buildUrl
 * instead of PlayRoomHandle.buildPlayUrl.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.tournament.ui.GamesListListener;

class GamesCallback implements GamesListListener {
    
    final GamesAction action;

    GamesCallback(GamesAction action) {
        this.action = action;
    }
    
    @Override
    public void onGameUpdated(PlayRoomManager room, Topic game) {
        // close the current clan panel
        action.panel.headerView.close();

        // then display topic
        String url = PlayRoomHandle.buildPlayUrl(room.getRoomSession().getId(), game.getCategory());
        action.panel.context.onMessage(url);
    }
    
    @Override
    public void onGameUpdatedDetailed(PlayRoomManager room, Topic game, Message message) {
        // close the current clan panel
        action.panel.headerView.close();

        // then display message
        String url = GameSession.buildUrl(room.getRoomSession().getId(), game.getCategory(), message.getForum());
        action.panel.context.onMessage(url);
    }
    
}
