/*
 * On click, calls saveDocument on the menu's listener directly, with no verify check first, unlike
 * the conditional action.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RefreshAction extends ButtonAdapter2 {

    final EditorMenu owner;

    RefreshAction(EditorMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.listener.saveDocument();
    }
}
