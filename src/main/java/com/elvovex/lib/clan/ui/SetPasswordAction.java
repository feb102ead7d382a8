/*
 * Click handler for the set-password button used in provider sessions. After checking that the two
 * editors match, it asks the network provider to update its password, and SetPasswordCallback then
 * submits the returned value together with the typed password to the session.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;

class SetPasswordAction extends ButtonAdapter2 {
    final AccountPanel panel;
    final TextEditor passwordField;
    final TextEditor confirmField;

    SetPasswordAction(AccountPanel panel, TextEditor passwordField, TextEditor confirmField) {
        this.panel = panel;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick() {
        // This is an exact string comparison, so two empty editors count as a match.
        if (!passwordField.getText().toString().equals(confirmField.getText().toString())) {
            Ui.showMessage(Messages.translate("PasswordDoesNotMatch[i18n]: Password does not match."));
        } else {
            // alright, update account password
            final TextField waitDialog = TextField.create(Messages.translate("changingDOT[i18n]: changing..."));
            final Store store = panel.components.getConnection().getSession().getStore();
            // The username comes from the network provider, not from the session user shown in the
            // panel.
            final String username = Services.getNetwork().getProvider().getUsername();
            // The store and username are captured now and carried by the callback to the later
            // setPassword call.
            Services.getNetwork().getProvider().updatePassword(new SetPasswordCallback(this, waitDialog, store, username), true);
        }
    }

}
