package com.elvovex.lib.account.avatar;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Click handler of the mail button: opens the communication window (mailbox, friends) of the
 * account logged in; without a login nothing opens.
 */
class OpenUrlAction extends ButtonAdapter2 {

	final AvatarChooser owner;
	final Components components;

	OpenUrlAction(AvatarChooser owner, Components components) {
		this.owner = owner;
		this.components = components;
	}

	@Override
	public void onClick() {
		if (components.getConnection().getUserManager().isLoggedIn()) {
			ClanPanelHolder.show(components.getConnection().getUserManager().getAccount());
		}
	}

}
