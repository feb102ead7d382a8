/*
 * Root layout of BundleListView that mirrors its active flag into the view and checks on each draw
 * whether the list must reload.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.boot.capture.Timing;

class BundleListObserver extends TickingLayout {

	final BundleListView view;
	
	BundleListObserver(BundleListView view, int capacity) {
		super(capacity);
		this.view = view;
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		
		view.active = active;
		
		if (!view.active) {
			// An inactive list holds no loaded bundle resources.
			view.releaseBundles();
		}
	}
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		if (!view.editable && view.refreshState != null) {
			// Reloads when the snapshot is not older than the repository cache but rows were
			// removed, e.g. rowCount 5 with 4 installed.
			boolean validCache = !view.refreshState.isBefore(view.installedBundles.getCache());
			if (validCache && view.rowCount > view.installedBundles.size()) view.refresh();
		}
	}
	
}
