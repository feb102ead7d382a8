package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

/**
 * Receives the provider's result and passes it on to the session.
 */
class SetPasswordCallback extends ThreadedCallback {
    final SetPasswordAction action;
    final TextField waitDialog;
    /**
     * Despite its name, this field holds the session Store.
     */
    final Store account;
    /**
     * Despite its name, this field holds the provider username.
     */
    final String password;

    SetPasswordCallback(SetPasswordAction action, TextField waitDialog, Store account, String password) {
        this.action = action;
        this.waitDialog = waitDialog;
        this.account = account;
        this.password = password;
    }

    @Override
    public void doSuccess(Object result) {
        String newPassword = (String)result;
        submitPassword(newPassword);
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }

    public void submitPassword(String newPassword) {
        // Sends the provider result together with the text of the first password box.
        action.panel.components.getConnection().getSession().setPassword(new SetPasswordListener(this), account, password, newPassword, action.confirmField.getText().toString());
    }
    
    @Override
    public void doError(TaskException e) {
        // close wait dialog
        waitDialog.close();

        // show error
        Ui.showError(e);
    }
}
