/*
 * Ending the turn does nothing with no phase or in the entry-event phase, and otherwise closes
 * dialogs and shows the next step. Continuing needs a phase and queued events, then clears pending
 * state, ends the turn, advances the session and shows the next step.
 */
package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;

class EventPhaseCallback implements TurnActionListener {

    final GameTurnController outer;

    EventPhaseCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onEndTurn() {
        if (outer.phase == null || outer.phase == Phase.ENTRY_EVENT) {
            return;
        }

        outer.getSession().closeDialogs();
        outer.showNext();
    }

    @Override
    public void onContinue() {
        if (outer.phase != null && outer.getSession().getController().getEvents().hasEvents()) {
            outer.clearPending();
            outer.endTurn();
            outer.getSession().advance();
            outer.showNext();
        }
    }

}
