/*
 * Runs once the create-game step started by MultiplayerGameCreator finishes, and sends the actual
 * room request. It holds every value the setup panel collected. onFinished shows a progress field,
 * gathers the member and profile data, and calls createPlay with a GameCreationCallback. The
 * callback and its listeners reach back through this task's fields (owner, player) and dismiss the
 * progress field it created.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.tournament.ui.CreateGameListener;
import com.elvovex.lib.account.access.Member;

class GameCreationTask implements CreateGameListener {

    /**
     * The path owner.owner.session leads to the MultiplayerMenu's PlayRoomManager, which
     * createPlay is called on.
     */
    final MultiplayerGameCreator owner;

    final GameState account;
    /**
     * Later retained by PlayOpenedCallback and passed to MapScreen.start by PlayCreatedListener,
     * so it must stay valid for the whole creation flow.
     */
    final WorldData player;
    final String gameName;
    final int maxPlayers;
    final String password;
    final Scenario gameType;
    final GameConfig rules;
    final GameSettings listener;

    GameCreationTask(MultiplayerGameCreator owner, GameState account, WorldData player, String gameName, int maxPlayers, String password, Scenario gameType, GameConfig rules, GameSettings listener) {
        this.owner = owner;

        this.account = account;
        this.player = player;
        this.gameName = gameName;
        this.maxPlayers = maxPlayers;
        this.password = password;
        this.gameType = gameType;
        this.rules = rules;
        this.listener = listener;
    }

    @Override
    public void onFinished() {
        // create the game!
        TextField progress = TextField.create(Messages.translate("creatingDOT[i18n]: creating..."));

        // The signed-in member, along with the account's name key, tagline and profile
        // picture, is sent with the room request.
        Member pack = GameApp.getInstance().getSettings2().getTheme().loadResources();
        String key = account.getNameKey();
        String ratingType = account.getTagline();
        Pict image = account.getProfile();

        // The argument order differs from this class's fields: maxPlayers and password follow the
        // profile values, and account is passed both for its parts and whole.
        owner.owner.session.createPlay(new GameCreationCallback(this, progress), gameName, pack, key, ratingType, image, maxPlayers, password, gameType, rules, listener, account, true);
    }

}
