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

    /** Same as hasAlters. */
    default boolean hasAlter() {
        return hasAlters();
    }

    /** Same as takeAlter: the next pending alter, taken off the queue. */
    default Alter nextAlter() {
        return takeAlter();
    }

    /** The state of the players, as getPlayers: in setup while the game can be started. */
    default com.elvovex.lib.game.reward.TurnState getStartState() {
        return getPlayers();
    }

    /** Same as getStartState. */
    default com.elvovex.lib.game.reward.TurnState getRound() {
        return getPlayers();
    }

    /** Same as takePendingAction: the error or warning to report, taken once. */
    default ErrorReport getError() {
        return takePendingAction();
    }

    /**
     * Drives the timed and background steps, as update: called on every frame, it gives the
     * progress 0..100 while a turn runs, otherwise -1.
     */
    default int getProgress() {
        return update();
    }

}
