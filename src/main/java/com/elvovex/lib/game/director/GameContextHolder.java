package com.elvovex.lib.game.director;

import com.elvovex.lib.game.store.GameSession;

/**
 * Gives controller users access to the backing game session.
 */
public interface GameContextHolder extends GameController {

    GameSession getWorld();

}
