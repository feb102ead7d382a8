/*
 * Skip panel with the title icon; whether it is minified is read from the game settings once, at
 * construction.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.ai.training.runner.SkipPanel;

public final class InfoPanel extends SkipPanel {

    InfoPanel(InfoPanelHost listener) {
        super(listener, ActionIcon.PANEL_TITLE, null, null, null, ((GameSettings)GameApp.getInstance().getSettings()).isOptionsMinified());
    }
}
