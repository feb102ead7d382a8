/*
 * Loads a province chosen from a result list into the turn controller's move panel and then puts
 * that panel on screen.
 */
package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy2.ResultHandler;
import com.elvovex.lib.ui.Ui;

class ArchiveUpdateCallback implements ResultHandler {

    final GameTurnController outer;

    ArchiveUpdateCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onSelected(Province item) {
        outer.movePanel.setItem(item);
        Ui.getScreen().showPanel(outer.movePanel);
    }

}
