/*
 * Button handler that starts a translation of the panel's current value through panel.detail,
 * passing a TranslateCallback and a progress field for it to close; nothing happens while detail
 * is null.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;

class TranslateTaskAction extends ButtonAdapter2 {

    final TranslationEditorPanel panel;

    TranslateTaskAction(TranslationEditorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick() {
        if (panel.detail != null) {
            TextField dialog = TextField.create(Messages.translate("translating[i18n]: translating") + "...");

            panel.detail.translate(new TranslateCallback(this, dialog), panel.translation);

        }
    }
}
