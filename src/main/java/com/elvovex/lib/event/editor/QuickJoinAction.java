/*
 * Button handler that opens the quick game list for the components the owning EventMenu holds at
 * click time.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class QuickJoinAction extends ButtonAdapter2 {

    final EventMenu menu;

    QuickJoinAction(EventMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick() {
        QuickGameListLauncher.show(menu.components);
    }
}
