/*
 * Final handler for a verification request. On done it closes the wait dialog, shows a
 * request-sent message through the undo manager's messages and disables the Verify button. On
 * error it closes the dialog and shows the error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class VerifyRequestListener extends ThreadedListener {
    final VerifyRequestCallback callback;

    VerifyRequestListener(VerifyRequestCallback action) {
        this.callback = action;
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }

    @Override
    public void doDone() {
        // close wait dialog
        callback.waitDialog.close();

        // show sent message and disable button
        callback.action.panel.components.getUndoManager().getMessages().show(Messages.translate("RequestSent[i18n]: Request Sent"));
        // The button stays disabled because no code here re-enables it, which prevents a second
        // request from this panel.
        callback.action.button.setState(ButtonState.DISABLED);
    }

    @Override
    public void doError(TaskException e) {
        // close wait dialog
        callback.waitDialog.close();

        // show error
        Ui.showError(e);
    }
}
