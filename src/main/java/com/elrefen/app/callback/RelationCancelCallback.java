/*
 * Cancels the picked relation through the game session's controller, refreshes the controller and
 * then redraws the map of the owning GameTurnController; a dismissed dialog only redraws the map.
 */
package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.action.RelationSelectionListener;

/**
 * Handles the outcome of the dialog that cancels a relation.
 */
class RelationCancelCallback implements RelationSelectionListener {

    /**
     * The game screen whose session and map every outcome acts on.
     */
    final GameTurnController owner;

    RelationCancelCallback(GameTurnController controller) {
        this.owner = controller;
    }

    @Override
    public void selectRelation(Province relation) {
        owner.getSession().getController().cancelRelation(relation);
        owner.getSession().getController().refresh();
        owner.refreshView();
    }

    @Override
    public void onCancel() {
        owner.refreshView();
    }

}
