/*
 * Completion handler for a password change started by ChangePasswordAction. On success it closes
 * the wait dialog, passes the new password to the action's AccountCallback and to the panel's
 * ProfileEditCallback, clears both editors and shows a success dialog. On error it closes the
 * dialog and shows the error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class ChangePasswordListener extends ThreadedListener {
    final ChangePasswordAction action;
    final TextField waitDialog;

    ChangePasswordListener(ChangePasswordAction action, TextField waitDialog) {
        this.action = action;
        this.waitDialog = waitDialog;
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }

    /**
     * The panel listener must be set through setListener before this runs; the new password is
     * passed to it through onError.
     */
    @Override
    public void doDone() {
        // close wait dialog
        waitDialog.close();

        // mark changed password
        action.listener.onPasswordChanged(action.confirmField.getValue());

        // set new password at panel
        action.panel.listener.onError(action.confirmField.getValue());

        // clear password
        action.confirmField.setText("");
        // Both editors are cleared only after the notifications above have read confirmField's
        // value.
        action.newPasswordField.setText("");

        // show success
        Ui.showDialog(MessageType.SUCCESS,
                Messages.translate("PasswordChanged[i18n]: Password Changed"),
                Messages.translate("PasswordChangedETC[i18n]: You have successfully changed your password."));
    }

    @Override
    public void doError(TaskException e) {
        // close wait dialog
        waitDialog.close();

        // show error
        Ui.showError(e);
    }

}
