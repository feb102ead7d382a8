/*
 * Button handler that, on each click, opens the add-event frame for the components held by the
 * owning EventMenu at that moment.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AddEventAction extends ButtonAdapter2 {

    final EventMenu menu;

    AddEventAction(EventMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick() {
        AddEventFrame.showAddEvent(menu.components);
    }
}
