/*
 * On each save reported by the form, enables and highlights the owning editor's Update button,
 * item 0 of its dialog.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.core.gui.element.type.ButtonState;

class ButtonEnabler implements SaveListener {
	final DefaultProfileEditor owner;

	ButtonEnabler(final DefaultProfileEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onSave() {
		owner.updateDialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}

}
