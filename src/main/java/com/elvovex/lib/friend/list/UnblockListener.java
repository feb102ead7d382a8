/*
 * Acts on the blocked-user dialog. Selecting a member starts removeBond on the relation cache of
 * the page's member, with an UnblockCallback and a progress field. Editing a member opens that
 * member's profile and reloads the dialog when the editor finishes. The session and user are read
 * from the page through the callback chain at call time.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.MandateDialog;
import com.elvovex.lib.clan.ui.MandateDialogListener;
import com.elvovex.lib.clan.ui.ProfilePresenter;

/**
 * Listener to actually perform the unblock when the user selects an entry.
 * 
 */
class UnblockListener implements MandateDialogListener {

    final BlockedUsersCallback parent;
    /**
     * Kept so UnblockCallback can disable the unblocked entry and RefreshListener can reload the
     * list.
     */
    final MandateDialog dialog;
    
    UnblockListener(BlockedUsersCallback parent, MandateDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    
    @Override
    public void onSelect(Member member) {
        final TextField progress = TextField.create(Messages.translate("unblocking[i18n]: unblocking") + "...");
        
        // request in the background
        parent.parent.loader.page.session.getConnection().getRelations().getCache(parent.parent.loader.page.user).removeBond(new UnblockCallback(this, progress, member), member);
    }
        
    @Override
    public void onRefresh() {
    }
    
    @Override
    public void onEdit(Member member) {
        ProfilePresenter.createAndShow(parent.parent.loader.page.session, parent.parent.loader.page.user, member).setListener(new RefreshListener(this));
    }
}
