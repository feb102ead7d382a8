/*
 * Receives the award chosen in the page loader and appends it to the owning panel's award list
 * control.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;

class AddAwardCallback implements AwardSelectListener {

	final AddAwardAction action;
	
    AddAwardCallback(AddAwardAction action) {
		super();
		this.action = action;
	}

	@Override
    public void onAwardSelected(Asset selectedKind) {
    	// add to list
    	action.panel.listControl.addAward(selectedKind);
    }
    
}
