/*
 * On click, passes the view's current awards to AwardsScreenControl.showAwards. That value is null
 * until setAwards has run.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AwardsButtonListener extends ButtonAdapter2 {

	final AwardsView view;
	
	AwardsButtonListener(AwardsView view) {
		this.view = view;		
	}
	
	@Override
	public void onClick() {
		AwardsScreenControl.showAwards(view.awards);		
	}
}
