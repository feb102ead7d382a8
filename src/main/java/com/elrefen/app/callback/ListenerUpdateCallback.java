/*
 * Opens the move panel on a chosen province and updates the turn summary after the panel is shown,
 * while cancelling ends the turn.
 */
package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.action.SettlementListener;
import com.elvovex.lib.ui.Ui;

class ListenerUpdateCallback implements SettlementListener {

    final GameTurnController outer;

    ListenerUpdateCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onSelected(Province item) {
        outer.movePanel.setItem(item);
        Ui.getScreen().showPanel(outer.movePanel);
        outer.turnSummary.update();
    }

    @Override
    public void onCancel() {
        outer.endTurn();
    }

}
