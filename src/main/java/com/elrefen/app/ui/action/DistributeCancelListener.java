/*
 * Cancel handler for the distribute-money dialog: registers DISTRIBUTE_ACTION with Tutorials, then
 * closes the owner dialog without running any callback.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class DistributeCancelListener extends ButtonAdapter2 {

	final DistributeMoneyDialog owner;

	DistributeCancelListener(DistributeMoneyDialog owner) {
		this.owner = owner;
	}
	
	@Override
    public void onClick() {
		// close
    	Tutorials.register(ActionIcon.DISTRIBUTE_ACTION);
		owner.close();
    }
	
}
