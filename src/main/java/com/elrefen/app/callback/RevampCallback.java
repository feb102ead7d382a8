/*
 * Revamps the chosen unit through the session's controller and commits it, records and applies a
 * REVAMP action, then selects the unit at its movement target tile, while cancelling ends the
 * turn.
 */
package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.map.Tile;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.CitySelectionCallback;

class RevampCallback implements CitySelectionCallback {

    final GameTurnController outer;

    RevampCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onSelected(Unit piece) {
        outer.getSession().getController().revampUnit(piece);
        outer.getSession().getController().commit();

        outer.getSession().getActions().add(piece, ActionType.REVAMP).apply();

        // The turn is not ended here; the revamped unit stays selected.
        Tile tile = piece.getMovement().getTarget();
        outer.selectTarget(tile, piece);
    }

    @Override
    public void onCancel() {
        outer.endTurn();
    }

}
