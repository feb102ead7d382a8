/*
 * Toolbar button handler that sends clear() to the dialog view's MemberSelectionListener, which
 * MandateDialogForwarder turns into onRefresh.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class MandateDialogRefreshHandler extends ButtonAdapter2 {

	final MandateDialogView owner;
	
	MandateDialogRefreshHandler(MandateDialogView outer) {
		this.owner = outer;
	}

	@Override
	public void onClick() {
		owner.listener.clear();
	}
	
}
