/*
 * Handles the retract button. It shows a wait field and asks the clan service to retract the
 * request to the user of the entry selected in memberView, for the user's own member.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;

class RetractAction extends ButtonAdapter2 {
	
	final ClanPanel owner;
	
	RetractAction(ClanPanel owner) {
	    this.owner = owner;
	}
	
    @Override
    public void onClick() {
        TextField waitDialog = TextField.create(Messages.translate("retracting[i18n]: retracting") + "...");
        owner.user.getConnection().getClanService().retractRequest(new RetractCallback(this, waitDialog),
        	owner.memberView.getSelection().getUser(),
        	owner.user.getConnection().getClanService().getMember());
    }
    
}
