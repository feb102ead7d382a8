/*
 * Opens the distribute money dialog. It registers the tutorial step and calls refresh5() on the
 * panel's single shared dialog, then adds that dialog to the screen as a frame.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class ShowDistributeAction extends ButtonAdapter2 {
	final PolicyPanel treasury;
	
	ShowDistributeAction(PolicyPanel treasury) {
		this.treasury = treasury;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.DISTRIBUTE_MONEY_TUTORIAL);
		treasury.distributeAction.refresh5();
		Ui.getScreen().addFrame(treasury.distributeAction);
	}
}
