/*
 * Change listener on the support amount spinner: each change calls refresh on the item currently
 * selected in the dialog's support selector.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.DropDownListener;

class SelectedActionListener implements DropDownListener {
    final DiplomacyMessageDialog dialog;
    SelectedActionListener(DiplomacyMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged() {
        dialog.supportNationSelector.getSelectedItem().refresh();
    }
}
