/*
 * Click handler for the change-password button. It compares the two new-password editors and, when
 * they match, asks the session to change the password, with completion handled by a
 * ChangePasswordListener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.text.editor.field.TextField;

class ChangePasswordAction extends ButtonAdapter2 {
    final AccountPanel panel;
    final TextEditor newPasswordField;
    final TextEditor confirmField;
    final AccountCallback listener;

    ChangePasswordAction(AccountPanel panel, TextEditor newPasswordField, TextEditor confirmField, AccountCallback listener) {
        this.panel = panel;
        this.newPasswordField = newPasswordField;
        this.confirmField = confirmField;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        // The comparison is an exact string match, so a difference in case or whitespace counts as
        // a mismatch, and two empty fields match and go ahead.
        if (!newPasswordField.getText().toString().equals(confirmField.getText().toString())) {
            Ui.showMessage(Messages.translate("PasswordDoesNotMatch[i18n]: Password does not match."));
        } else {
            // alright, update account password
            final TextField waitDialog = TextField.create(Messages.translate("changingDOT[i18n]: changing..."));
            final String username = panel.components.getConnection().getSession().getUser().getAddress();
            // The old password comes from the board held by the panel's components, not from an
            // editor, and the username comes from the current session user.
            final String oldPassword = panel.components.getBoard().getPassword();
            // The wait dialog opened above is handed to the listener, which closes it on done or
            // error.
            panel.components.getConnection().getSession().changePassword(new ChangePasswordListener(this, waitDialog), username, oldPassword, confirmField.getText().toString());
        }
    }

}
