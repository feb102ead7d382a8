/*
 * Button handler that starts the blocked-list load. It creates a loading field and asks the
 * relation cache of the page's member to fetch everything, with a BlockedListCallback holding
 * both. page.session is dereferenced here, so setSession must have run.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;

/**
 * Will load the blocked list of users.
 * 
 */
class LoadBlockedAction extends ButtonAdapter2 {

    final BlockedListPage page;
    
    LoadBlockedAction(BlockedListPage page) {
        this.page = page;
    }
    
    @Override
    public void onClick() {
        final TextField progress = TextField.create(Messages.translate("loading[i18n]: loading") + "...");
        
        page.session.getConnection().getRelations().getCache(page.user).fetchAll(new BlockedListCallback(this, progress));
    }
}
