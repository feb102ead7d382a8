/*
 * Reacts to a pillage request on a unit. The unit is stored as the controller's attack unit and
 * applied, then an ATTACK action is started for it through the game context and executed at once.
 * Cancelling does nothing.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.PillageListener;

class AttackPieceHandler implements PillageListener {
    final PieceManagePanel panel;
    final MapView game;
    final PieceCallback selector;

    AttackPieceHandler(final PieceManagePanel owner, final MapView g, final PieceCallback p) {
        this.panel = owner;
        this.game = g;
        this.selector = p;
    }

        @Override
        public void onPillageRequested(Unit clickedUnit) {
            ((GameController)game.getController()).setAttackUnit(clickedUnit);
            ((GameController)game.getController()).apply();
            
            // execute the action
            game.getContext().startAction(clickedUnit, ActionType.ATTACK).execute();
            
            // notify the callback and re-select the piece
            selector.onSelected(this.panel.piece);
            // After the callback has been told, the panel receives its own current piece again
            // through setPiece.
            this.panel.setPiece(this.panel.piece);
        }

        @Override
        public void onCancel() {
            // do nothing
        }
}
