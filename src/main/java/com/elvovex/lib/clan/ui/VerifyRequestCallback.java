/*
 * Middle step of a verification request. On success it takes the returned MailboxCache and sends a
 * fixed request text to it through refreshEntry, with completion handled by VerifyRequestListener.
 * On error it closes the wait dialog and shows the error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.mail.MailboxCache;

class VerifyRequestCallback extends ThreadedCallback {
    final VerifyClickListener action;
    final TextField waitDialog;

    VerifyRequestCallback(VerifyClickListener action, TextField waitDialog) {
        this.action = action;
        this.waitDialog = waitDialog;
    }

    @Override
    public void doSuccess(Object result) {
        // The result must be a MailboxCache; any other type throws ClassCastException.
        MailboxCache publicMail = (MailboxCache)result;
        sendRequest(publicMail);
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }

    public void sendRequest(MailboxCache publicMail) {
        // The wait dialog stays open here until VerifyRequestListener closes it.
        publicMail.refreshEntry(new VerifyRequestListener(this)
                , "{BOLD}Request{/BOLD}: Verification{WRAP}{WRAP}I would like my account to be verified. Thank you!"
                , null, null);
    }
    
    @Override
    public void doError(TaskException e) {
        // we are done
        waitDialog.close();
        
        // show error
        Ui.showError(e);
    }

}
