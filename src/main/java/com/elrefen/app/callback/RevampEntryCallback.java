/*
 * Applies a revamp entry to the pinned unit through the session's controller and commits it,
 * records and applies a REVAMP action, then selects the unit at its movement target tile, while
 * cancelling ends the turn.
 */
package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.map.Tile;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.OffenseListener;

class RevampEntryCallback implements OffenseListener {

    final GameTurnController outer;

    RevampEntryCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onTargetSelected(Unit pinned) {
        outer.getSession().getController().revampEntry(pinned);
        outer.getSession().getController().commit();

        outer.getSession().getActions().add(pinned, ActionType.REVAMP).apply();

        // The turn is not ended here, so the pinned unit stays selected.
        Tile tile = pinned.getMovement().getTarget();
        outer.selectTarget(tile, pinned);
    }

    @Override
    public void onCancel() {
        outer.endTurn();
    }

}
