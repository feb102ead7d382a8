/*
 * Handles the answer from the add dialog. On the first choice it shows an "adding" progress text
 * and asks the viewer's relation cache to update the bond to the profiled user with the flag true,
 * reporting to AddFriendTask.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.text.editor.field.TextField;

class AddFriendChoiceListener implements Callback {
    
    final AddFriendAction action;
    
    AddFriendChoiceListener(AddFriendAction action) {
        this.action = action;
    }
    
    @Override
    public void onSelect(int index) {
        // Only index 0 acts, so Cancel or any other index leaves everything unchanged.
        if (index == 0) {
            // mark as "working"
            final TextField progress = TextField.create(Messages.translate("adding[i18n]: adding") + "...");

            // add friend as relation
            action.panel.session.getConnection().getRelationService().getCache(action.panel.viewer).updateBond(new AddFriendTask(this, progress), action.panel.user, true);
        }
    }
    
    @Override
    public void onCancel() {
        // do nothing
    }
    
}
