/*
 * On the first dialog choice, shows a "blocking" progress text and asks the viewer's relation
 * cache to update the bond to the profiled user with the flag false, reporting to BlockTask.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.text.editor.field.TextField;

class BlockChoiceListener implements Callback {
    
    final BlockAction action;
    
    BlockChoiceListener(BlockAction action) {
        this.action = action;
    }
    
    @Override
    public void onSelect(int index) {
        // Cancel (index 1) and any other index leave everything unchanged.
        if (index == 0) {
            // mark as "working"
            final TextField progress = TextField.create(Messages.translate("blocking[i18n]: blocking") + "...");

            // now update relation!
            action.panel.session.getConnection().getRelationService().getCache(action.panel.viewer).updateBond(new BlockTask(this, progress), action.panel.user, false);
        }
    }
    
    @Override
    public void onCancel() {
        // do nothing
    }
    
}
