/*
 * Flips the map data's selection, deselecting when something is selected and selecting when
 * nothing is, then always refreshes the menu's parts to show the new state.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ToggleSelectionAction extends ButtonAdapter2 {

    final EditorMenu owner;

    ToggleSelectionAction(EditorMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        if (owner.mapData.getSelection() != null) {
            owner.mapData.deselect();
        } else {
            owner.mapData.select();
        }

        owner.refreshParts();
    }
}
