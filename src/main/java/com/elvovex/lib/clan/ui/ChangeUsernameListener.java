/*
 * Completion handler for a username change, reaching back through the task, its
 * CheckUsernameCallback and CheckUsernameAction to the panel. On success it closes the wait
 * dialog, shows the new name, clears the entry field, notifies the AccountCallback, then the
 * panel's ProfileEditCallback through onWarning and onInfo, and shows a success dialog. On error
 * it closes the dialog and shows the error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class ChangeUsernameListener extends ThreadedListener {
    final ChangeUsernameTask task;
    final TextField waitDialog;

    ChangeUsernameListener(ChangeUsernameTask task, TextField waitDialog) {
        this.task = task;
        this.waitDialog = waitDialog;
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }

    @Override
    public void doDone() {
        // close wait dialog
        waitDialog.close();

        // all done!
        task.callback.action.panel.usernameDisplay.setText(task.callback.username);

        // The new name is kept in the callback, so clearing the editor does not lose it.
        task.callback.action.usernameField.setText("");

        task.callback.action.listener.onUsernameChanged(task.callback.username);

        // alert stores listener
        task.callback.action.panel.listener.onWarning(task.callback.username);
        // The username is also passed to onInfo here.
        task.callback.action.panel.listener.onInfo(task.callback.username);

        Ui.showDialog(MessageType.SUCCESS,
                Messages.translate("UsernameChanged[i18n]: Username Changed"),
                Messages.translate("UsernameChangedETC[i18n]: You have successfully changed your username and display name."));
    }
    
    @Override
    public void doError(TaskException e) {
        // close wait dialog
        waitDialog.close();

        // show error
        Ui.showError(e);
    }
}
