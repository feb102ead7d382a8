/*
 * Middle step of setting a password. It takes the string returned by the provider's updatePassword
 * and passes it to the session's setPassword together with the captured store and username and the
 * confirmField text. Completion goes to SetPasswordListener, which also closes the wait dialog.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class SetPasswordCallback extends ThreadedCallback {
    final SetPasswordAction action;
    final TextField waitDialog;
    final Store store;
    final String username;

    SetPasswordCallback(SetPasswordAction action, TextField waitDialog, Store store, String username) {
        this.action = action;
        this.waitDialog = waitDialog;
        this.store = store;
        this.username = username;
    }

    @Override
    public void doSuccess(Object result) {
        // A non-String result throws ClassCastException.
        String newPassword = (String)result;
        submitPassword(newPassword);
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }

    public void submitPassword(String newPassword) {
        // The wait dialog stays open here; SetPasswordListener closes it through this callback's
        // waitDialog field.
        action.panel.components.getConnection().getSession().setPassword(new SetPasswordListener(this), store, username, newPassword, action.confirmField.getText().toString());
    }
    
    @Override
    public void doError(TaskException e) {
        // close wait dialog
        waitDialog.close();

        // show error
        Ui.showError(e);
    }
}
