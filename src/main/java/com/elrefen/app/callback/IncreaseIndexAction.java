/*
 * Mirror of the decrease action: turns reverse off, refreshes the menu's parts, then selects the
 * index one past the one read before the refresh.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class IncreaseIndexAction extends ButtonAdapter2 {

    final EditorMenu owner;

    IncreaseIndexAction(EditorMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        int selectedIndex = owner.partList.getSelectedIndex();
        owner.mapData.setReverse(false);
        owner.refreshParts();
        owner.partList.setSelectedIndex(selectedIndex + 1);
    }
}
