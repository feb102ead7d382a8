/*
 * Applies a field revamp to the pinned unit through the session's controller and commits it,
 * records and applies a REVAMP action, then selects the unit at its movement target tile, while
 * cancelling ends the turn.
 */
package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.map.Tile;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.RestoreHandler;

class RevampFieldCallback implements RestoreHandler {

    final GameTurnController outer;

    RevampFieldCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void selectTarget(Unit pinned) {
        outer.getSession().getController().revampField(pinned);
        outer.getSession().getController().commit();

        outer.getSession().getActions().add(pinned, ActionType.REVAMP).apply();

        Tile tile = pinned.getMovement().getTarget();
        // This is the controller's two-argument selectTarget, not this class's one-argument method
        // of the same name.
        outer.selectTarget(tile, pinned);
    }

    @Override
    public void onCancel() {
        outer.endTurn();
    }

}
