package com.elvovex.lib.account.avatar;

import com.elvovex.lib.admin.console.ControllerLauncher;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * The admin button: opens the admin controller window for the chooser's components.
 */
class OpenDefaultAction extends ButtonAdapter2 {

	final AvatarChooser owner;

	OpenDefaultAction(AvatarChooser owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		ControllerLauncher.open(owner.getComponents());
	}

}
