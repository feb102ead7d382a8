/*
 * Reacts to a defend choice on a unit. The controller gets it as the defend unit and applies it,
 * then an action for that unit is started from the game context and executed straight away.
 * Cancelling changes nothing.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.DefenseCallback;

class DefendPieceHandler implements DefenseCallback {
    final PieceManagePanel panel;
    final MapView game;
    final PieceCallback selector;

    DefendPieceHandler(final PieceManagePanel o, final MapView g, final PieceCallback p) {
        this.panel = o;
        this.game = g;
        this.selector = p;
    }

        @Override
        public void onDefend(Unit clickedUnit) {
            ((GameController)game.getController()).setDefendUnit(clickedUnit);
            ((GameController)game.getController()).apply();
            
            // execute the action
            game.getContext().startAction(clickedUnit, ActionType.REVAMP).execute();
            
            // notify the callback and re-select the piece
            selector.onSelected(this.panel.piece);
            // The panel's current piece goes to the callback first and then back into the panel
            // through setPiece.
            this.panel.setPiece(this.panel.piece);
        }

        @Override
        public void onCancel() {
            // do nothing
        }
}
