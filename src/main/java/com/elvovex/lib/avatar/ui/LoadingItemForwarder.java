/*
 * Turns a ListPanel selection into a result for the LoadingPanel's ResultListener, which must
 * already be set.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Idol;

class LoadingItemForwarder implements ItemListener {

	final LoadingPanel panel;
	
	LoadingItemForwarder(LoadingPanel panel) {
		this.panel = panel;
	}
	
	@Override public void itemSelected(Idol selected) {
		panel.listener.resultReceived(selected);
	}

}
