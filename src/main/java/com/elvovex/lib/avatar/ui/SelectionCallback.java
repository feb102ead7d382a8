/*
 * Action that, when run, loads the chosen avatar's combinations from the loader's source as it is
 * at that moment, not at selection time, and reports to a SelectionResultForwarder.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.idol.animation.Idol;

class SelectionCallback implements Action {

	final AvatarSelectionHandler handler;
	final Idol item;

	SelectionCallback(AvatarSelectionHandler handler, Idol item) {
		this.handler = handler;
		this.item = item;
	}

	@Override public void run() {
		CombinationsLoader.loadCombinations(new SelectionResultForwarder(this), handler.panel.loader.getSource(), item);
	}

}
