package com.elvovex.lib.account.avatar;

import com.elvovex.lib.clan.ui.ProfileScreen;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Click handler of the profile button: opens the profile of the account logged in; without a
 * login there is no profile and nothing opens.
 */
class OpenProjectAction extends ButtonAdapter2 {

	final AvatarChooser owner;

	OpenProjectAction(AvatarChooser owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		if (owner.getComponents().getConnection().getUserManager().isLoggedIn()) {
			ProfileScreen.open(owner.getComponents(), owner.getComponents().getConnection().getUserManager().getAccount());
		}
	}

}
