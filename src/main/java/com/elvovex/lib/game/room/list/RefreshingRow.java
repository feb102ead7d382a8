/*
 * Ticking row layout for an entry panel. Each update first updates the layout, then has the panel
 * request counts if they are due and refresh its time and status labels.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;

class RefreshingRow extends TickingLayout {

	final GameEntryPanel owner;
	
	RefreshingRow(GameEntryPanel owner, int padding) {
		super(padding);
		this.owner = owner;
	}
	
	@Override
	public void update(Timing timing) {
		// update layout
		super.update(timing);
		// update counters
	    owner.refreshCounts();
	    owner.updateLabels();
	}

}
