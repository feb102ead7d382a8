/*
 * Handles OK in the naming dialog: it closes the dialog and passes the editor's text, converted to
 * a string, to the name listener.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class NamingOkAction extends ButtonAdapter2 {

    final NamingScreen screen;
    final NameListener listener;

    NamingOkAction(NamingScreen screen, NameListener listener) {
        super();
        this.screen = screen;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        screen.nameEditor.clear();
        screen.close();
        listener.onName(screen.nameEditor.getText().toString());
    }
}
