package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Click handler of the chooser's top button: switches the chooser between its compact and its full
 * display (isReady tells which).
 */
class ToggleAction extends ButtonAdapter2 {

	final AvatarChooser owner;

	ToggleAction(AvatarChooser owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		owner.compact = !owner.compact;
	}

}
