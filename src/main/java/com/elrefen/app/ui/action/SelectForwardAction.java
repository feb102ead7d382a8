/*
 * Button handler that hands the details panel's selected option to the selection listener; the
 * option is read at click time, not when the action is built.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SelectForwardAction extends ButtonAdapter2 {
    final EntityDetailsPanel selector;
    final BuildSelectListener listener;

    SelectForwardAction(EntityDetailsPanel selector, BuildSelectListener listener) {
        this.selector = selector;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        listener.onItemSelected(selector.selectedOption);
    }
}
