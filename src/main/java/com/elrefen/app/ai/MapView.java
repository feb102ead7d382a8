package com.elrefen.app.ai;

import com.elrefen.app.manual.GameContext;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.game.director.GameSession2;

/**
 * Shared view of a running game for both the networked controller and the local director, so move
 * rules and visibility can work against either.
 */
public interface MapView extends GameContext, GameSession2 {

    PathFinder getRenderer();

    /** Reads the computer nations' minds for the board's AI overlay. */
    default AiController getPlanner() {
        return new AiController();
    }

}
