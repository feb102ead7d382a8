/*
 * Attacks a chosen unit through the session's controller, commits it, records and applies an
 * ATTACK action, then ends the turn, while cancelling only ends the turn.
 */
package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.PillageListener;

class AttackCallback implements PillageListener {

    final GameTurnController outer;

    AttackCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onPillageRequested(Unit piece) {
        // The attack is committed before its action record is added and applied.
        outer.getSession().getController().attackUnit(piece);
        outer.getSession().getController().commit();

        outer.getSession().getActions().add(piece, ActionType.ATTACK).apply();

        outer.endTurn();
    }

    @Override
    public void onCancel() {
        outer.endTurn();
    }

}
