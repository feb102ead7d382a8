/*
 * Receives the result of the username-exists check. It closes the checking dialog, then either
 * reports that the name is taken or hands a ChangeUsernameTask built from this callback to the
 * panel's ProfileEditCallback through onCompleted. The task later reads username and action from
 * this object.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class CheckUsernameCallback extends ThreadedCallback {
    final CheckUsernameAction action;
    final TextField waitDialog;
    final String username;

    CheckUsernameCallback(CheckUsernameAction action, TextField waitDialog, String username) {
        this.action = action;
        this.waitDialog = waitDialog;
        this.username = username;
    }

    @Override
    public void doSuccess(Object result) {
        // The result must be a Boolean; any other type throws ClassCastException.
        Boolean exists = (Boolean)result;
        onUsernameChecked(exists);
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }

    public void onUsernameChecked(Boolean exists) {
        // close wait dialog
        waitDialog.close();

        // Unboxing means a null result throws NullPointerException here, after the dialog has
        // already closed.
        if (exists) {
            // show error
            Ui.showMessage(Messages.translate("Usernamealreadytaken[i18n]: Username is already taken."));
        } else {
            // change the username
            action.panel.listener.onCompleted(new ChangeUsernameTask(this));
        }
    }
    
    @Override
    public void doError(TaskException e) {
        // close wait dialog
        waitDialog.close();

        // show error
        Ui.showError(e);
    }
}
