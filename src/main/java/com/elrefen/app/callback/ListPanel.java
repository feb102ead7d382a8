/*
 * Selection panel with the title and select icons; its minified flag is read from the game
 * settings once, at construction.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.ai.training.runner.SelectPanel;

public final class ListPanel extends SelectPanel {

    ListPanel(ListPanelHost listener) {
        super(listener, ActionIcon.PANEL_TITLE, null, ActionIcon.SELECT_PANEL_ICON, ((GameSettings)GameApp.getInstance().getSettings()).isOptionsMinified());
    }

}
