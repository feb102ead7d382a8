/*
 * Asks for confirmation before a nation is removed: the click only shows a question dialog with
 * Remove and Cancel buttons, and RemoveNationConfirmHandler does the removal when the first button
 * is chosen.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.MessageType;

class RemoveNationAction extends ButtonAdapter2 {

    final ScenarioEditPanel panel;

    RemoveNationAction(ScenarioEditPanel callback) {
        super();
        this.panel = callback;
    }

    @Override
    public void onClick() {
        // The button order matters, because the handler treats choice index 0 as Remove;
        // reordering this array changes which choice deletes.
        Ui.showDialog(MessageType.QUESTION,
                Messages.translate("RemoveNation[i18n]: Remove Nation"),
                Messages.translate("RemoveNationConfirmETC[i18n]: Do you really want to remove the selected nation from the scenario?"),
                new RemoveNationConfirmHandler(this),
                new CharSequence[] {
                        Messages.translate("Remove[i18n]: Remove"),
                        Messages.translate("Cancel[i18n]: Cancel")
                }
        );
    }
}
