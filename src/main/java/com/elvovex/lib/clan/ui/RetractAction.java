package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.gui.component.widget.field.ButtonAdapter;
import com.elvovex.lib.text.editor.field.TextField;

class RetractAction extends ButtonAdapter {
	
	final ClanPanel owner;
	
	RetractAction(ClanPanel owner) {
	    this.owner = owner;
	}
	
    @Override
    public void onClick() {
        TextField waitDialog = TextField.create(Messages.translate("retracting[i18n]: retracting") + "...");
        owner.user.getConnection().getClanService().retractRequest(new RetractCallback(this, waitDialog),
        	owner.memberView.getSelection().getTarget(),
        	owner.user.getConnection().getClanService().getMember());
    }
    
}
