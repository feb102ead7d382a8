/*
 * Connects the setup panel to the room request. The panel calls createGame, which hands a
 * GameCreationTask holding every value to CreateGameAction.startFromContext. That task's
 * onFinished then sends the request, and the task reaches the menu's PlayRoomManager through this
 * object's owner.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.newgame.GameCreator;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.tournament.ui.CreateGameAction;

class MultiplayerGameCreator implements GameCreator {

    final MultiplayerMenu owner;

    MultiplayerGameCreator(MultiplayerMenu owner) {
        this.owner = owner;
    }

    @Override
    public void createGame(WorldData player, GameState account, String gameName, String password, int maxPlayers, Scenario gameType, GameConfig rules, GameSettings listener) {
        // The boolean says only whether a game name was given. A null gameName passes false, and
        // the null name is still stored in the task.
        CreateGameAction.startFromContext(new GameCreationTask(this, account, player, gameName, maxPlayers, password, gameType, rules, listener), GameApp.getInstance(), owner.session, gameName != null, gameType, rules);
    }

}
