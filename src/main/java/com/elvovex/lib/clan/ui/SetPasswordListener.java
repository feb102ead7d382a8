/*
 * Final handler for setting a password. On done it closes the wait dialog held by the callback,
 * clears both editors and shows a success dialog. On error it closes the dialog and shows the
 * error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class SetPasswordListener extends ThreadedListener {
    final SetPasswordCallback callback;

    SetPasswordListener(SetPasswordCallback action) {
        this.callback = action;
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }

    /**
     * Unlike the change-password path, this handler notifies neither an AccountCallback nor the
     * panel's listener.
     */
    @Override
    public void doDone() {
        // close wait dialog
        callback.waitDialog.close();

        // clear password
        callback.action.confirmField.setText("");
        callback.action.passwordField.setText("");

        // show success
        Ui.showDialog(MessageType.SUCCESS,
                Messages.translate("PasswordSet[i18n]: Password Set"),
                Messages.translate("PasswordSetETC[i18n]: You have successfully set a new password."));
    }

    @Override
    public void doError(TaskException e) {
        // close wait dialog
        callback.waitDialog.close();

        // show error
        Ui.showError(e);
    }
}
