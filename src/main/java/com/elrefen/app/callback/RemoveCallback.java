/*
 * Removes a unit the player asked to disband through the session's controller and commits it,
 * records and applies a REMOVE action, then ends the turn, while cancelling only ends the turn.
 */
package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.DisbandListener;

class RemoveCallback implements DisbandListener {

    final GameTurnController outer;

    RemoveCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onDisbandRequested(Unit piece) {
        outer.getSession().getController().removeUnit(piece);
        outer.getSession().getController().commit();

        outer.getSession().getActions().add(piece, ActionType.REMOVE).apply();

        outer.endTurn();
    }

    @Override
    public void onCancel() {
        outer.endTurn();
    }

}
