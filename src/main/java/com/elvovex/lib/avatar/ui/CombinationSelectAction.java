/*
 * Click handler that writes one chosen frame into the frame sequence of a CombinationsPage.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Frame;
import com.elvovex.lib.text.editor.field.ButtonAdapter;

class CombinationSelectAction extends ButtonAdapter {
	
	final CombinationsPage page;
	/**
	 * The clip's position in the animation (j in CombinationsPage), not the frame's position
	 * within the clip.
	 */
	final int index;
	final Frame combination;

	CombinationSelectAction(CombinationsPage page, int index, Frame combination) {
		super();
		this.page = page;
		this.index = index;
		this.combination = combination;
	}
	
	@Override
	public void onClick() {
		// update current combination value
		page.combinations.setFrame(index, combination);
	}
	
}
