/*
 * Supplies the path-finding move rules with one fixed game state given at construction.
 */
package com.elrefen.app.ai;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.pathfinding.AbstractMoveRules;

final class PlayerContext extends AbstractMoveRules {

    final GameState player;

    PlayerContext(GameState player) {
        this.player = player;
    }

    @Override
    protected GameState getGameState() {
        return player;
    }

}
