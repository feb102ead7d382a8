/*
 * First screen of multiplayer game setup. It wraps a GameSetupPanel built from the room manager's
 * players and either an UnsignedInt or a campaign Scenario. The panel is loaded on onEnter and
 * gets a MultiplayerGameCreator when content is built. The session and browser fields stay
 * package-visible because the creation callbacks reach them through owner chains. They use them to
 * disable the panel, refresh and navigate.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elrefen.app.newgame.GameSetupPanel;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.account.PackKey;

public class MultiplayerMenu extends ThemedView {

    PlayRoomManager session;
    GameSetupPanel browser;

    public MultiplayerMenu(Route route, PlayRoomManager session, WorldData account, PackKey profile, UnsignedInt settings) {
        this(new MultiplayerMenuFactory(route, session, account, profile, settings), session);
        // browser is assigned only after the private constructor returns, so it is null during
        // that constructor, and createContent and onEnter must not run before this line.
        browser = new GameSetupPanel(session.getPlayers(), account, profile, settings);
    }

    /**
     * This Scenario is the campaign type, not the reward-package Scenario that
     * MultiplayerGameCreator passes on.
     */
    public MultiplayerMenu(Route route, PlayRoomManager session, WorldData account, PackKey profile, Scenario settings) {
        this(new MultiplayerMenuFactory(route, session, account, profile, settings), session);
        browser = new GameSetupPanel(session.getPlayers(), account, profile, settings);
    }

    private MultiplayerMenu(MultiplayerMenuFactory route, PlayRoomManager session) {
        super(route);
        this.session = session;

        addLabel(Messages.translate("Multiplayer[i18n]: Multiplayer"));
        addLabel(Messages.translate("NewGame[i18n]: New Game"));
        addLabel(Messages.translate("Setup[i18n]: Setup"));
    }

    @Override
    public Element createContent() {
        // Each call installs a new creator, so the panel always reports to a creator bound to this
        // menu.
        browser.setCreator(new MultiplayerGameCreator(this));

        return browser;
    }

    @Override
    public void onEnter() {
        browser.load();
    }

}
