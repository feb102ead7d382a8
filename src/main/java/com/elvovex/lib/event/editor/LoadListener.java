/*
 * Handles the pool result for one plan widget. A created pool refreshes the widget with its
 * matching game and match; a removed pool drops the widget's wrapper from the list.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.QuickJoin;

class LoadListener implements PoolChangeListener {

	final LoadCallback owner;
	
	LoadListener(LoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onPoolAdded(QuickJoin created) {
		owner.view.setPlan(created, owner.owner.findGame(created), owner.owner.findMatch(created));
	}

	@Override
	public void onPoolRemoved(QuickJoin created) {
		owner.owner.content.remove(owner.container);
	}

}
