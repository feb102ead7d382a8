/*
 * Button listener that calls refresh on the OutOfFuelDialog it was built with whenever it is
 * clicked.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RefreshListener extends ButtonAdapter2 {
    final OutOfFuelDialog outer;

    RefreshListener(OutOfFuelDialog dialog) {
        outer = dialog;
    }

    @Override
    public void onClick() {
        outer.refresh();
    }
}
