/*
 * Change listener on the objective nation selector. It enables the dialog's Send button when the
 * selector has a selection and disables it otherwise.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class SendButtonStateUpdater implements DropDownListener {
    final DiplomacyMessageDialog dialog;
    SendButtonStateUpdater(DiplomacyMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged() {
        dialog.sendButton.setState(dialog.objectiveNationSelector.hasSelection() ? ButtonState.ENABLED : ButtonState.DISABLED);
    }
}
