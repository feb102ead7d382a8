/*
 * Completion handler for adding a member: it closes the progress text field on success or failure,
 * then shows a notice or reports the error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class UserAddCallback extends ThreadedListener {
    
    final UserRequestHandler handler;
    final TextField textField;
    
    UserAddCallback(UserRequestHandler handler, TextField textField) {
        this.handler = handler;
        this.textField = textField;
    }

    @Override
    public void doProgress(float progress) {
    }

    @Override
    public void doDone() {
        textField.close();
        // Reaches the Components through UserRequestHandler, UserItemList and
        // DefaultUserListModel; progress updates are ignored.
        handler.owner.owner.connection.getUndoManager().getNotifier().show(Messages.translate("UserAdded[i18n]: User Added"));
    }

    @Override
    public void doError(TaskException e) {
        textField.close();
        Ui.showError(e);
    }
    
}
