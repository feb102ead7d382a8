/*
 * Button listener for the contact panel: a click passes the panel's current user and
 * AdminAccess.crewEnd to ClanPanelHolder.showLoading.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.account.avatar.ClanPanelHolder;

class ContactModeratorsAction extends ButtonAdapter2 {

	final ContactModeratorsPanel panel;
	
	ContactModeratorsAction(ContactModeratorsPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		// Reads panel.user at click time, so it uses whatever setUser stored last, or null if it
		// was never called.
		ClanPanelHolder.showLoading(panel.user, AdminAccess.crewEnd);
	}
	
}
