/*
 * Party-button handler for the distribute-money dialog: registers DISTRIBUTE_ACTION with
 * Tutorials, closes the owner dialog, then runs the supplied DistributeCallback.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class DistributeConfirmListener extends ButtonAdapter2 {

	final DistributeMoneyDialog owner;
	final DistributeCallback confirmAction;

	DistributeConfirmListener(DistributeMoneyDialog owner, DistributeCallback confirmAction) {
		this.owner = owner;
		this.confirmAction = confirmAction;
	}

	@Override
    public void onClick() {        
		// hide popup
    	Tutorials.register(ActionIcon.DISTRIBUTE_ACTION);
		// The dialog is closed before onConfirm runs, so the callback always starts with the
		// dialog already closed.
		owner.close();

		// confirm
		this.confirmAction.onConfirm();
    }
	
}
