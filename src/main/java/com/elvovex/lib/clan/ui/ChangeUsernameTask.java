/*
 * Background action that submits the checked name to the session as both the label and the address
 * of the current user.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedAction;
import com.elvovex.lib.account.access.MailAddress;

class ChangeUsernameTask extends ThreadedAction {
    final CheckUsernameCallback callback;

    ChangeUsernameTask(CheckUsernameCallback action) {
        this.callback = action;
    }

    @Override
    public void doRun() {
        // This dialog is separate from the checking dialog that CheckUsernameCallback already
        // closed; ChangeUsernameListener closes this one on done or error.
        TextField waitDialog = TextField.create(Messages.translate("changingDOT[i18n]: changing..."));

        // change user
        MailAddress address = (MailAddress) MailAddress.SERIALIZER.copy(callback.action.panel.components.getConnection().getSession().getUser());
        // Label and address both take the same typed name, which matches the success message about
        // username and display name.
        address.setLabel(callback.username);
        address.setAddress(callback.username);
        callback.action.panel.components.getConnection().getSession().changeUsername(new ChangeUsernameListener(this, waitDialog), address);
    }

}
