/*
 * Handles a clan chosen in the join search. It shows a wait field and requests joining that clan
 * for the user's own member, passing null as the last argument. JoinCallback handles the outcome.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.Member;

class JoinAction implements SearchSelectListener {
	
	final ClanPanel owner;
	
	JoinAction(ClanPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect(Member joinTarget, MandateDialog dialog) {
		// show dialog while loading
		TextField waitDialog = TextField.create(Messages.translate("joining[i18n]: joining") + "...");
		
		owner.user.getConnection().getClanService().requestJoin(new JoinCallback(this, waitDialog, dialog),
        	joinTarget,
        	owner.user.getConnection().getClanService().getMember(), null);
	}
	
}
