/*
 * Click handler for the username Change button. It opens a checking dialog and asks the session
 * whether the typed name already exists, passing the name on to CheckUsernameCallback.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.text.editor.field.TextField;

class CheckUsernameAction extends ButtonAdapter2 {
    final AccountPanel panel;
    final TextEditor usernameField;
    final AccountCallback listener;

    CheckUsernameAction(AccountPanel panel, TextEditor usernameField, AccountCallback listener) {
        this.panel = panel;
        this.usernameField = usernameField;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        final TextField waitDialog = TextField.create(Messages.translate("checkingDOT[i18n]: checking..."));
        // The text is captured once here, so later edits to the field do not change the name that
        // is checked and then applied.
        final String username = usernameField.getText().toString();
        panel.components.getConnection().getSession().checkUsername(new CheckUsernameCallback(this, waitDialog, username), username);
    }

}
