/*
 * Completion handler for one unblock request. On success it hides the progress field, disables
 * that member's entry in the blocked-user dialog and shows a notification through the page
 * session. On error it hides the field and shows the error.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.Member;

/**
 * Called when the unblock operation has completed.
 * 
 */
class UnblockCallback extends ThreadedListener {

    final UnblockListener parent;
    final TextField progress;
    final Member user;
    
    UnblockCallback(UnblockListener parent, TextField progress, Member user) {
        this.parent = parent;
        this.progress = progress;
        this.user = user;
    }
    
    @Override
    public void doDone() {
        progress.hide();
        
        parent.dialog.setEnabled(user, false);
        // Three parent hops lead from UnblockListener through BlockedUsersCallback and
        // BlockedListCallback to the page that owns the session.
        parent.parent.parent.loader.page.session.getUndoManager().getNotifications().show(Messages.translate("UserUnblocked[i18n]: User Unblocked"));
    }
    
    @Override
    public void doProgress(float progress) {
        // unused
    }

    @Override
    public void doError(TaskException error) {
         progress.hide();
         Ui.showError(error);
    }
}
