/*
 * When a pool is created, this passes it to the owning panel's game list through setSelection.
 * Removal events are ignored.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.QuickJoin;

class AddGameListener implements PoolChangeListener {

	final AddGameAction owner;
	
	AddGameListener(AddGameAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPoolAdded(QuickJoin created) {
		owner.owner.gameList.setSelection(created);
	}
	
	@Override
	public void onPoolRemoved(QuickJoin removed) {
	}
	
}
