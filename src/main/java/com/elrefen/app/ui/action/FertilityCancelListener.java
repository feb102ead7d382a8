/*
 * Cancel handler for the fertility festival dialog: registers FERTILITY_ACTION with Tutorials,
 * then closes the owner dialog without running any callback.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class FertilityCancelListener extends ButtonAdapter2 {

	final FertilityFestivalDialog owner;

	FertilityCancelListener(FertilityFestivalDialog owner) {
		this.owner = owner;
	}
	
	@Override
    public void onClick() {
		// close   
    	Tutorials.register(ActionIcon.FERTILITY_ACTION);
		owner.close();
    }
	
}
