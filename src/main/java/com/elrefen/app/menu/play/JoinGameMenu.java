/*
 * Lists games the user can still join, filtered by the two TimeSpeed values. The list is built
 * once in the constructor, and JoinGameListener is its listener. createContent wraps that same
 * list instance in a vertical layout, so picks are handled the same however often the content is
 * rebuilt.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.tournament.ui.GameListScreen;

public class JoinGameMenu extends ThemedView {

    private GameListScreen gameList;
    
    public JoinGameMenu(Route route, TimeSpeed gameForm, TimeSpeed playerForm) {
        // The route is a JoinGameMenuFactory holding both filters, so navigation can rebuild this
        // menu with the same filtering.
        super(new JoinGameMenuFactory(route, gameForm, playerForm));
        
        addLabel(Messages.translate("Multiplayer[i18n]: Multiplayer"));
        addLabel(Messages.translate("JoinGame[i18n]: Join Game"));

        // game list
        gameList = new GameListScreen();
        // Asks for JOINABLE games with no cache view; the final false differs from the true passed
        // by JoinedGameMenu.
        gameList.showGameDetails(GameApp.getInstance(), JoinState.JOINABLE, null, gameForm, playerForm, null, false);
        gameList.setListener(new JoinGameListener(this));
    }

    @Override
    public Element createContent() {
        WeightedLinearLayout root = Ui.createVertical(8);

        root.append(gameList);

        return root;
    }
}
