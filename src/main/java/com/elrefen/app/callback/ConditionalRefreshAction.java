/*
 * On click, runs the menu's verify check and calls createDocument on the menu's listener only when
 * verify returns true.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ConditionalRefreshAction extends ButtonAdapter2 {

    final EditorMenu owner;

    ConditionalRefreshAction(EditorMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        if (owner.verify()) {
            owner.listener.createDocument();
        }
    }
}
