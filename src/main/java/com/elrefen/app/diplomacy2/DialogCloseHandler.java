/*
 * Close callback for the diplomacy message dialog: it calls onFrame with null, which clears every
 * input and hides every section.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.profile.ActionCallback;

class DialogCloseHandler implements ActionCallback {
    final DiplomacyMessageDialog dialog;
    DialogCloseHandler(DiplomacyMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.onFrame((Province)null);
    }
}
