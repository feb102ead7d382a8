/*
 * Edit button callback that calls onChange on the panel's ChangeListener, which ListPanel sets to
 * its change handler.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.ui.widget2.ActionCallback;

class ServerInfoRefreshListener implements ActionCallback {
	final ServerInfoPanel panel;
	ServerInfoRefreshListener(final ServerInfoPanel p) {
		this.panel = p;
	}

	@Override
	public void run() {
		this.panel.listener.onChange();
	}
}
