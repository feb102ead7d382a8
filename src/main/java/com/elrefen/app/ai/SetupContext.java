/*
 * Supplies the path-finding move rules with the setup screen's current game state, read anew on
 * every call.
 */
package com.elrefen.app.ai;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.pathfinding.AbstractMoveRules;

class SetupContext extends AbstractMoveRules {

    final SetupScreen screen;

    SetupContext(SetupScreen screen) {
        this.screen = screen;
    }

    @Override
    protected GameState getGameState() {
        return screen.getPreferences();
    }

}
