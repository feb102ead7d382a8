/*
 * Completion handler for rejecting a member: it closes the progress text field either way, then
 * shows a notice on success or reports the error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class UserRejectCallback extends ThreadedListener {
    
    final UserRequestHandler handler;
    final TextField textField;
    
    UserRejectCallback(UserRequestHandler handler, TextField textField) {
        this.handler = handler;
        this.textField = textField;
    }

    /**
     * Progress updates are ignored; only completion or failure closes the field.
     */
    @Override
    public void doProgress(float progress) {
    }

    @Override
    public void doDone() {
        textField.close();
        handler.owner.owner.connection.getUndoManager().getNotifier().show(Messages.translate("UserRejected[i18n]: User Rejected"));
    }

    @Override
    public void doError(TaskException e) {
        textField.close();
        Ui.showError(e);
    }
    
}
