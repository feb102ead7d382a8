package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Click handler of the clan button: opens the clan's communication window (Clan Management) of the
 * account logged in, or, without a clan, the clan setup window where a clan is founded or joined (whose
 * completion opens the clan's window); without a login nothing opens.
 */
class OpenProjectAction extends ButtonAdapter2 {

	final AvatarChooser owner;

	OpenProjectAction(AvatarChooser owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		UserManager users = owner.getComponents().getConnection().getUserManager();
		if (users.hasClan()) {
			ClanPanelHolder.show(users.getClan().getFirst());
		} else if (users.isLoggedIn()) {
			ClanSetupPanelHolder.show(UserType.CLAN);
		}
	}

}
