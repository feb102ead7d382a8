/*
 * A Route that keeps what a MultiplayerMenu needs: manager, player data, profile key, and either
 * an UnsignedInt or a campaign Scenario. Each constructor sets only one of the last two.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.account.PackKey;

public final class MultiplayerMenuFactory extends Route {

    private PlayRoomManager session;
    private WorldData player;
    private PackKey profile;
    /**
     * Stays null when the UnsignedInt constructor is used. Its nullness is what createNode tests.
     */
    private Scenario gameSettings;
    private UnsignedInt settings;

    public MultiplayerMenuFactory(Route route, PlayRoomManager session, WorldData player, PackKey profile, UnsignedInt settings) {
        super(route);
        this.session = session;
        this.player = player;
        this.profile = profile;
        this.settings = settings;
    }

    public MultiplayerMenuFactory(Route route, PlayRoomManager session, WorldData player, PackKey profile, Scenario gameSettings) {
        super(route);
        this.session = session;
        this.player = player;
        this.profile = profile;
        // A null Scenario here leaves both fields null, so createNode takes the UnsignedInt branch
        // with null settings.
        this.gameSettings = gameSettings;
    }

    @Override
    protected Node createNode(Route route) {
        // When gameSettings is null the UnsignedInt overload is chosen; otherwise the Scenario overload
        // is chosen.
        return gameSettings == null? new MultiplayerMenu(route, session, player, profile, settings) : new MultiplayerMenu(route, session, player, profile, gameSettings);
    }
}
