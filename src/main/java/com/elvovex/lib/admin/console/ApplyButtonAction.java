/*
 * Highlights the dialog's first control-panel button, Apply, whenever the ban editor reports an
 * apply.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.core.gui.element.type.ButtonState;

class ApplyButtonAction implements ApplyCallback {

	final BanEditorDialog owner;

	ApplyButtonAction(BanEditorDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onApply() {
		owner.panel.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}
}
