/*
 * Lobby screen for one game room, built around a single PlayRoomHandle. The constructor adds
 * breadcrumb labels and an Observe action for the same handle. createContent lays out two
 * expanding columns. The left shows game information and the game form; the right shows status and
 * a play view. Each panel is created from the handle when content is built.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.b.e.d.refresh.WallRefresher;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.tournament.ui.GameFormView;
import com.elvovex.lib.tournament.ui.GameInformationController;
import com.elvovex.lib.tournament.ui.GameStatusController;

public class LobbyMenu extends ThemedView {

    private PlayRoomHandle game;

    public LobbyMenu(PlayRoomHandle game) {
        // Without a route, the parent defaults to a NavigationFactory over a new HomeCache.
        this(new NavigationFactory(new HomeCache()), game);
    }

    public LobbyMenu(Route route, PlayRoomHandle game) {
        super(new LobbyMenuFactory(route, game));
        // Kept so createContent can build fresh panels from the same handle each time content is
        // built.
        this.game = game;

        addLabel(Messages.translate("Multiplayer[i18n]: Multiplayer"));
        addLabel(Messages.translate("Joined[i18n]: Joined"));
        addLabel(Messages.translate("Lobby[i18n]: Lobby"));

        // ObserveGameAction gets this menu and the handle, so observing starts from the lobby's
        // current route.
        addItem(new ObserveGameAction(this, game), Messages.translate("Observe[i18n]: Observe"), 0xfffbd42e);
    }

    @Override
    public Element createContent() {
        WeightedLinearLayout root = Ui.createVertical(4);

        WeightedLinearLayout middle = Ui.createRow();
        root.append(middle);

        WeightedLinearLayout left = Ui.createVertical(8);
        middle.addExpanding(left);

        middle.append(Ui.createDivider(2));

        WeightedLinearLayout right = Ui.createVertical(8);
        middle.addExpanding(right);
        
        // header
        left.append(new TextArea(Messages.translate("GameLobby[i18n]: Game Lobby")));
        
        // game info view
        left.append(new IconBox(new GameInformationController(game)));

        // game form
        left.append(new GameFormView(game));


        // status board
        right.append(new TextArea(Messages.translate("GameStatus[i18n]: Game Status")));
        // The true flag and the app instance go to the status controller. Inside an IconBox it
        // sits in the same framing as the game information panel.
        right.append(new IconBox(new GameStatusController(GameApp.getInstance(), game, true)));

        // game board
        right.append(new TextArea(Messages.translate("GameBoard[i18n]: Game Board")));
        // createPlayView is called each time content is built, and the WallRefresher wraps each
        // new view.
        right.append(new WallRefresher(game.createPlayView()));

        return root;
    }

}
