/*
 * Handles a button click: a logged-in ENABLED_ROOT account with the modifier held starts an
 * asynchronous image load answered by RandomMapCallback, while any other click resets the map with
 * false and refreshes the parts at once.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;

class RandomMapAction extends ButtonAdapter2 {

    final EditorMenu screen;

    RandomMapAction(EditorMenu screen) {
        this.screen = screen;
    }

    @Override
    public void onClick() {
        Panel controls = screen.nwButton.getPanel();
        // With no panel the state falls back to InputState.NONE, so the modifier test fails and
        // the plain reset runs.
        InputState input = controls != null ? controls.getStage().getInputState() : InputState.NONE;
        // root accounts holding the modifier generate a random map image
        if (GameApp.getInstance().getClient().getLogin().isLoggedIn() && GameApp.getInstance().getClient().getLogin().getUser().getStatus() == AccountStatus.ENABLED_ROOT && input.isModifierDown()) {
            // Created before the load and handed to the callback, which closes it on success or
            // error.
            TextField progress = TextField.create(Messages.translate("building[i18n]: building") + "...");
            Services.getResources().load(new RandomMapCallback(this, progress), Services.getCatalog().find("mod_image_gui_icon_generate.png"));
        } else {
            screen.mapData.resetMap(false);
            screen.refreshParts();
        }
    }
}
