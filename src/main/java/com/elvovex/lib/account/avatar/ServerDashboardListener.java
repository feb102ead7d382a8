/*
 * Handler for the server dashboard button, which GamesListViewImpl adds only for a modified board;
 * each click opens AdminWindow with the view's components.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.server.monitor.AdminWindow;
import com.elvovex.lib.daemon.Components;

class ServerDashboardListener extends ButtonAdapter2 {

	final GamesListViewImpl owner;
	final Components components;

	ServerDashboardListener(GamesListViewImpl owner, Components components) {
		this.owner = owner;
		this.components = components;
	}

	@Override
	public void onClick() {
		AdminWindow.show(components);
	}

}
