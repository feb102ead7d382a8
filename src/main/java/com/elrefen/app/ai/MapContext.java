/*
 * Supplies the path-finding move rules with the map screen's current game state, read anew on
 * every call.
 */
package com.elrefen.app.ai;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.pathfinding.AbstractMoveRules;

class MapContext extends AbstractMoveRules {

    final MapScreen screen;

    MapContext(MapScreen screen) {
        this.screen = screen;
    }

    @Override
    protected GameState getGameState() {
        return screen.getPreferences();
    }

}
