/*
 * Receives the outcome of the clan creation started by ClanNameConfirmAction. Both outcomes close
 * the wait field first, and an error is shown through Ui.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class CreateClanCallback extends ThreadedListener {
    
    final ClanNameConfirmAction parent;
    final TextField waitDialog;
    
    CreateClanCallback(ClanNameConfirmAction parent, TextField waitDialog) {
        this.parent = parent;
        this.waitDialog = waitDialog;
    }

    @Override
    public void doProgress(float progress) {
    }

    @Override
    public void doDone() {
        waitDialog.close();
        // On success a notice goes through the user's notifier before the finish listener runs.
        parent.parent.owner.user.getUndoManager().getNotifier().show(Messages.translate("ClanCreated[i18n]: Clan Created"));
        // This is the listener given to ClanPanel.showAccount; ClanSelector passes one that
        // forwards to its done listener.
        parent.parent.owner.listener.onFinished();
    }

    @Override
    public void doError(TaskException exception) {
        waitDialog.close();
        Ui.showError(exception);
    }
    
}
