/*
 * Routes event-panel buttons to the turn controller. Continuing acts only in the entry-event phase
 * with events queued: it clears pending state, refreshes the entry panel, advances the session and
 * shows the next step. Reset clears pending state and resets the session's turn.
 */
package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;

class EntryCallback implements EventPanelListener {

    final GameTurnController outer;

    EntryCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onShowEvents() {
        outer.runEvents();
    }

    @Override
    public void onContinue() {
        // Only while in event mode.
        if (outer.phase == Phase.ENTRY_EVENT && outer.getSession().getController().getEvents().hasEvents()) {
            outer.clearPending();
            outer.entryPanel.update();
            outer.getSession().advance();
            outer.showNext();
        }
    }

    @Override
    public void onReset() {
        outer.clearPending();
        outer.getSession().resetTurn();
    }

    /** Skip all events: the events are skipped and the orders taken. */
    @Override
    public void onSkipAll() {
        outer.skipEvents();
    }

}
