package com.elvovex.lib.account.avatar;

import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * The admin button: opens the moderators' communication window (their wall and the admin tools, members, the mailbox
 * whose reports the counter beside the button counts).
 */
class OpenDefaultAction extends ButtonAdapter2 {

	final AvatarChooser owner;

	OpenDefaultAction(AvatarChooser owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		ClanPanelHolder.show(AdminAccess.crewEnd);
	}

}
