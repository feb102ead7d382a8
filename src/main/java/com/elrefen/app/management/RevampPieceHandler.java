/*
 * Handles a unit picked for revamp. It becomes the controller's revamp unit, the controller
 * applies that, and a REVAMP action for the unit is started and executed immediately. A cancel
 * leaves the controller and panel untouched.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.CitySelectionCallback;

class RevampPieceHandler implements CitySelectionCallback {
    final PieceManagePanel panel;
    final MapView game;
    final PieceCallback selector;

    RevampPieceHandler(final PieceManagePanel o, final MapView g, final PieceCallback p) {
        this.panel = o;
        this.game = g;
        this.selector = p;
    }

        @Override
        public void onSelected(Unit clickedUnit) {
            ((GameController)game.getController()).setRevampUnit(clickedUnit);
            ((GameController)game.getController()).apply();
            
            // execute the action
            game.getContext().startAction(clickedUnit, ActionType.REVAMP).execute();
            
            // notify the callback and re-select the piece
            selector.onSelected(this.panel.piece);
            // Both the selector and the panel receive the piece the panel holds once the action
            // has run.
            this.panel.setPiece(this.panel.piece);
        }

        @Override
        public void onCancel() {
            // do nothing
        }
}
