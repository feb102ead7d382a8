/*
 * Second step of the blocked-list load. It takes the fetched profile pairs, hides the loading
 * field created by LoadBlockedAction and opens a MandateDialog that lists them with an unblock
 * action. Picks in the dialog go to UnblockListener, which reaches the page through this object's
 * parent chain. Errors also hide the progress field before showing the error.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.clan.ui.MandateDialog;
import com.elvovex.lib.clan.ui.MandateDialogViewBase;

/**
 * Callback for load blocked users.
 * 
 */
class BlockedUsersCallback extends ThreadedCallback {

    final BlockedListCallback parent;
    
    BlockedUsersCallback(BlockedListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void doSuccess(Object result) {
        Pair[] array = (Pair[]) result;        
        showBlockedUsers(array);
    }

    @Override
    public void doProgress(float progress) {
        // unused
    }

    public void showBlockedUsers(Pair[] array) {
        parent.progress.hide();
        
        // The dialog view is resolved from the page, so it uses the page's registry context.
        MandateDialog picker = new MandateDialog((MandateDialogViewBase) parent.loader.page.resolve(MandateDialogViewBase.factory));
        
        picker.setTitle(Messages.translate("BlockedUsers[i18n]: Blocked Users"));
        picker.setProfiles(parent.loader.page.session.getConnection().getProfiles());
        picker.showMandates(false, array, Messages.translate("Unblock[i18n]: Unblock") + "...");
        picker.setListener(new UnblockListener(this, picker));
        
        picker.show();
    }
    
    @Override
    public void doError(TaskException error) {
         parent.progress.hide();
         Ui.showError(error);
    }
}
