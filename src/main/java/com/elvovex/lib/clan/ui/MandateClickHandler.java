/*
 * Button handler for one row of a MandateListPanel. A click reports that row's account to the
 * panel's listener as granted. The listener is read without a null check.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class MandateClickHandler extends ButtonAdapter2 {

	final MandateListPanel owner;
	final MailAddress mandate;
	
	MandateClickHandler(MandateListPanel outer, MailAddress mandate) {
		this.owner = outer;
		this.mandate = mandate;
	}

	
	@Override
	public void onClick() {
		owner.listener.onGranted( mandate.getAccount() );
	}
	
	
	
}
