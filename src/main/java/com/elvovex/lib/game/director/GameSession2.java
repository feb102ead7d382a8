package com.elvovex.lib.game.director;

import com.elvovex.lib.serialization.elements.Alter;

/**
 * Session contract: a queue of alters to drain plus the current director status.
 */
public interface GameSession2 extends GameInfo, GameController {

    boolean hasAlters();
    Alter takeAlter();

    DirectorState getStatus();

    ErrorReport takePendingAction();

}
