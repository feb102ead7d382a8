/*
 * Routes province events to the owner's panels. Opening a province shows the attack panel full
 * screen. Beginning or cancelling updates the trade panel's province and then adds the trade panel
 * to the owner's break panel.
 */
package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy2.ProjectActionListener;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;

class NationListener implements ProjectActionListener {

    final GameTurnController owner;

    NationListener(GameTurnController controller){
        this.owner = controller;
    }

    @Override
    public void onOpen(Province state) {
        owner.attackPanel.setProvince(state);
        Ui.getScreen().showScreen(owner.attackPanel);
    }

    @Override
    public void onBegin(Province state) {
        owner.tradePanel.setProvince(state);
        owner.getBreakPanel().addChild((Element)owner.tradePanel);
    }

    @Override
    public void onCancel(Province state) {
        owner.tradePanel.clearProvince(state);
        owner.getBreakPanel().addChild((Element)owner.tradePanel);
    }


}
