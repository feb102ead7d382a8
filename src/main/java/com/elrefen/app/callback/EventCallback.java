/*
 * Handles the turn panel's buttons; each of the four clears the open panels and registers the
 * panels-cleared tutorial event, end-turn only after its phase check. Ending the turn is ignored
 * with no phase or in the entry-event phase, and otherwise goes on at once or first shows the
 * confirmation panel. Continue and replay act only with a phase set and events queued, ending the
 * turn and then advancing or replaying it. Next-unit selects the controller's current selection
 * and hands it to the map input.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.map.Tile;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.tutorial.Tutorials;

class EventCallback implements TurnPanelListener {

    final GameTurnController outer;

    EventCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onEndTurn() {
        if (outer.phase == null || outer.phase == Phase.ENTRY_EVENT) {
            return;
        }

        outer.getPanels().clear();
        Tutorials.register(ActionIcon.PANELS_CLEARED);

        // Ask for confirmation first in these cases instead of ending the turn right away
        boolean mustPause = !outer.getSession().isPending() && (((GameSettings) GameApp.get().getSettings())
                .isCalculateFast() || !outer.getSession().getController().isTaxed() || (outer.getSession()
                .getController()).getStock() != 0 || outer.turnWarning.isDisplayed());

        if (!mustPause) {
            outer.getSession().closeDialogs();
            outer.showNext();
            Tutorials.register(ActionIcon.END_TURN_CLICKED);
            Tutorials.register(ActionIcon.TURN_ENDED);
        } else {
            Tutorials.register(ActionIcon.END_TURN_CLICKED);
            Ui.getScreen().showPanel(outer.confirmPanel);
        }
    }

    @Override
    public void onContinue() {
        outer.getPanels().clear();
        Tutorials.register(ActionIcon.PANELS_CLEARED);

        if (outer.phase != null && outer.getSession().getController().getEvents().hasEvents()) {
            outer.clearPending();
            outer.endTurn();
            outer.getSession().advance();
            outer.showNext();
        }
    }

    @Override
    public void onReplay() {
        outer.getPanels().clear();
        Tutorials.register(ActionIcon.PANELS_CLEARED);

        if (outer.phase != null && outer.getSession().getController().getEvents().hasEvents()) {
            outer.clearPending();
            outer.endTurn();
            outer.getSession().replayTurn();
            outer.showNext();
        }
    }

    @Override
    public void onNextUnit() {
        Tutorials.register(ActionIcon.NEXT_UNIT_CLICKED);
        outer.getPanels().clear();
        Tutorials.register(ActionIcon.PANELS_CLEARED);
        Unit piece = outer.getSession().getController().getSelection();
        Tile tile = piece.getMovement().getTarget();
        outer.selectTarget(tile, piece);
        outer.mapInput.handleUnit(piece, true);
    }

}
