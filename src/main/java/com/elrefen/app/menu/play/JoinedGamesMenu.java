/*
 * Management view of joined games, opened by ManageGameAction from JoinedGameMenu. It builds a
 * JOINED game list once in the constructor with no cache and a false final flag, and
 * JoinedGamesListener handles its picks. createContent shows only a heading above that list.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.tournament.ui.GameListScreen;

public class JoinedGamesMenu extends ThemedView {

    private GameListScreen gameList;

    public JoinedGamesMenu(Route route, TimeSpeed gameForm, TimeSpeed playerForm) {
        super(new JoinedGamesMenuFactory(route, gameForm, playerForm));
        
        addLabel(Messages.translate("Multiplayer[i18n]: Multiplayer"));
        addLabel(Messages.translate("Joined[i18n]: Joined"));
        // Manage is a plain label here, not an action, so this screen offers no further navigation
        // of its own.
        addLabel(Messages.translate("Manage[i18n]: Manage"));

        // game list
        gameList = new GameListScreen();
        // The final false matches JoinGameMenu but differs from the true that JoinedGameMenu
        // passes for the same JOINED list.
        gameList.showGameDetails(GameApp.getInstance(), JoinState.JOINED, null, gameForm, playerForm, null, false);
        gameList.setListener(new JoinedGamesListener(this));
    }

    @Override
    public Element createContent() {
        WeightedLinearLayout root = Ui.createRow(4);

        // heading
        root.append(new TextArea(Messages.translate("JoinedGames[i18n]: Joined Games")));

        // game list
        root.append(gameList);

        return root;
    }
}
