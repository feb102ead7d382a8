/*
 * Passes each selected PlanSpaceKey on to the owning panel's listener as onStatusChanged, keeping
 * no state of its own.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.match.pool.PlanSpaceKey;
import com.elvovex.lib.event.editor.EventSelectListener;

class StatusRelay implements EventSelectListener {

	final PoolSetupPanel owner;
	
	StatusRelay(final PoolSetupPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(PlanSpaceKey planSpaceKey) {
		owner.listener.onStatusChanged(planSpaceKey);
	}

}
