/*
 * Reports the outcome of JoinAction2's request. Either way it closes the progress text; success
 * disables the join button and posts "Membership Requested", and failure shows the error dialog.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class JoinTask extends ThreadedListener {

    final JoinAction2 action;
    final TextField progress;
    
    JoinTask(JoinAction2 action, TextField progress) {
        super();
        this.action = action;
        this.progress = progress;
    }
    
    @Override
    public void doProgress(float bytesReceived) {
        // do nothing
    }
    
    @Override
    public void doDone() {
        progress.close(); // stop working message
        // The button stays disabled after success, so the same request is not sent again from it.
        action.joinButton.setState(ButtonState.DISABLED); // disable button
        action.panel.session.getDisplay().getNotifications().post(Messages.translate("MembershipRequested[i18n]: Membership Requested"));
    }
    
    @Override
    public void doError(TaskException error) {
        progress.close();
        Ui.showError(error);
    }

}
