/*
 * Runs once the clan name matches have loaded. It shows a wait field and asks the user's clan
 * service to create the named clan for the user's own member. CreateClanCallback closes the field
 * and reports the result.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.store.product.editor.CompletionListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;

class ClanNameConfirmAction implements CompletionListener {
    
    final CreateClanAction parent;
    final String clanName; 

    ClanNameConfirmAction(CreateClanAction parent, String clanName) {
        this.parent = parent;
        this.clanName = clanName;
    }

    @Override
    public void onComplete() {
        TextField waitDialog = TextField.create(Messages.translate("creating[i18n]: creating") + "...");
        parent.owner.user.getConnection().getClanService().createClan(new CreateClanCallback(this, waitDialog),
            clanName, true, parent.owner.user.getConnection().getClanService().getMember());
    }
    
}
