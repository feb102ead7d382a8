/*
 * Interval view used as the main panel's header. On every update it shows the admin/pending-coins
 * group only when a bundle is selected and its owner's access passes AdminAccess.hasAccess, and
 * hides it otherwise.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.IntervalView;

class StatusRefresher extends IntervalView {
	
	// other
	
	final MainPanel owner;
	
	/**
	 * The interval goes unchanged to IntervalView; MainPanel passes 4.
	 */
	StatusRefresher(MainPanel owner, int interval) {
		super(interval);
		this.owner = owner;
	}

	@Override
	public void update(Timing timing) {
		// The base update runs first, then visibility is recomputed on every call, so a change of
		// bundle or access shows on the next update.
		super.update(timing);
		
		// admin view?
		if (owner.selectedItem != null) {
			// make admin view when admin
			if (AdminAccess.hasAccess(owner.selectedItem.getOwner().getAccess())) {
				owner.pendingCoinsGroup.setVisibility(Visibility.VISIBLE);
			} else {
				owner.pendingCoinsGroup.setVisibility(Visibility.INVISIBLE_GONE);
			}
		} else {
			owner.pendingCoinsGroup.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

}
