/*
 * Steps the menu's part selection back by one: it turns reverse on in the map data, refreshes the
 * parts, then selects the index just before the one read first.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DecreaseIndexAction extends ButtonAdapter2 {

    final EditorMenu owner;

    DecreaseIndexAction(EditorMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        int selectedIndex = owner.partList.getSelectedIndex();

        owner.mapData.setReverse(true);
        owner.refreshParts();
        owner.partList.setSelectedIndex(selectedIndex - 1);
    }
}
