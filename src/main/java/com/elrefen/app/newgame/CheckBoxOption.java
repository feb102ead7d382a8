/*
 * A vertical weighted layout that holds an owner panel and a WorldData, and calls release() on
 * that WorldData whenever it is made inactive.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

class CheckBoxOption extends WeightedLinearLayout {

	/** Create this view object.
	 * 
	 * @param size
	 */
	CheckBoxOption(GameSetupPanel owner, int size, WorldData option) {
		super(Orientation.VERTICAL, size);
		this.owner = owner;
		this.option = option;
	}
	
	final GameSetupPanel owner;
	final WorldData option;
	
	// ---
	
	@Override
	public void setActive(boolean active) {
		// The superclass state changes first, so release happens after the layout has already
		// taken the inactive state.
		super.setActive(active);
		
		// release?
		if (!active) {
			option.release();
		}
	}
	
}
