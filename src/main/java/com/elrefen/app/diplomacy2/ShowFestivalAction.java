/*
 * Opens the fertility festival dialog. It registers its tutorial step, calls refresh6() on the
 * panel's shared dialog and adds it to the screen as a frame.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class ShowFestivalAction extends ButtonAdapter2 {
	final PolicyPanel treasury;
	
	ShowFestivalAction(PolicyPanel treasury) {
		this.treasury = treasury;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.FERTILITY_FESTIVAL_TUTORIAL);
		treasury.festivalAction.refresh6();
		Ui.getScreen().addFrame(treasury.festivalAction);
	}
}
