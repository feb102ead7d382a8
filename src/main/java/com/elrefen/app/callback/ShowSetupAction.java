/*
 * Button handler that resets the map with true and refreshes the parts, where RandomMapAction's
 * fallback passes false.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ShowSetupAction extends ButtonAdapter2 {

    final EditorMenu screen;

    ShowSetupAction(EditorMenu screen) {
        this.screen = screen;
    }

    @Override
    public void onClick() {
        screen.mapData.resetMap(true);
        screen.refreshParts();
    }
}
