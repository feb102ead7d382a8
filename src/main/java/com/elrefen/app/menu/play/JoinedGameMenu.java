/*
 * Main screen for games the user has already joined. The game list is built once in the
 * constructor with the JOINED state and handled by JoinedGameListener. A Manage action leads to
 * JoinedGamesMenu. createContent lays the list out beside a side column with notifications, a
 * legend and an abbreviations panel. Every public constructor funnels into the private one, which
 * differs only in the route's parent and the cache view.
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
import com.elvovex.lib.account.avatar.NotificationMenu;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.chess.tournament.CompetitionSettings;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.game.room.list.MatchSettingsPanel;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.tournament.ui.GameListScreen;
import com.elvovex.lib.tournament.ui.OptionsWindow;

public class JoinedGameMenu extends ThemedView {

    private GameListScreen gameList;

    public JoinedGameMenu(TimeSpeed gameForm, TimeSpeed playerForm) {
        // With no route given, JoinedGameMenuFactory supplies a NavigationFactory over HomeCache
        // as the parent route.
        this(new JoinedGameMenuFactory(gameForm, playerForm), gameForm, playerForm, null);
    }

    public JoinedGameMenu(Route route, TimeSpeed gameForm, TimeSpeed playerForm) {
        this(new JoinedGameMenuFactory(route, gameForm, playerForm), gameForm, playerForm, null);
    }

    public JoinedGameMenu(Route route, TimeSpeed gameForm, TimeSpeed playerForm, CacheView cache) {
        // JoinedGameMenuFactory stores only the filters and rebuilds through the three-argument
        // constructor, so a menu rebuilt from the route has a null cache.
        this(new JoinedGameMenuFactory(route, gameForm, playerForm), gameForm, playerForm, cache);
    }

    private JoinedGameMenu(JoinedGameMenuFactory route, TimeSpeed gameForm, TimeSpeed playerForm, CacheView cache) {
        super(route);

        addLabel(Messages.translate("Multiplayer[i18n]: Multiplayer"));
        addLabel(Messages.translate("Joined[i18n]: Joined"));
        // ManageGameAction copies the filters, so the management screen lists the same games this
        // one does.
        addItem(new ManageGameAction(this, gameForm, playerForm), Messages.translate("Manage[i18n]: Manage"));

        // game list
        gameList = new GameListScreen();
        // Unlike JoinGameMenu and JoinedGamesMenu, this list gets the optional cache and true as
        // its final flag.
        gameList.showGameDetails(GameApp.getInstance(), JoinState.JOINED, cache, gameForm, playerForm, null, true);
        gameList.setListener(new JoinedGameListener(this));
    }

    @Override
    public Element createContent() {
        // The root holds a single row, which splits into two expanding halves with a two-unit
        // divider between them.
        WeightedLinearLayout root = Ui.createRow(4);

        WeightedLinearLayout middle = Ui.createRow();
        root.append(middle);

        WeightedLinearLayout left = Ui.createRow(8);
        middle.addExpanding(left);

        middle.append(Ui.createDivider(2));

        WeightedLinearLayout right = Ui.createRow(8);
        middle.addExpanding(right);



        left.append(new TextArea(Messages.translate("ActiveGames[i18n]: Active Games")));
        left.append(gameList);

        // The notifications heading and menu are added only when NotificationMenu reports itself
        // enabled. Otherwise the right column starts with the legend.
        if (NotificationMenu.isEnabled()) {
            right.append(new TextArea(Messages.translate("Notifications[i18n]: Notifications")));
            right.append(new NotificationMenu(GameApp.getInstance()));
        }

        right.append(new TextArea(Messages.translate("Legend[i18n]: Legend")));
        // The legend is drawn from the fixed PRESET_THREE competition settings, not from the games
        // listed.
        right.append(new IconBox(new MatchSettingsPanel(CompetitionSettings.PRESET_THREE)));

        right.append(new TextArea(Messages.translate("Abbreviations[i18n]: Abbreviations")));
        // The abbreviations panel reads its flags from the room settings at the moment content is
        // built.
        right.append(new IconBox(new OptionsWindow(GameApp.getInstance().getSettings2().getRoom().getSettingFlags())));


        return root;
    }

}
