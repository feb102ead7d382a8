/*
 * Presenter that shows a BanCheckBase page for a boot session. The page is resolved by its factory
 * key unless one is passed in. The session is handed to the page through check during
 * construction, so it is set before show runs. launch builds the session from a cache and a room
 * first.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.session.boot.BootSession;

public class AdminPanelLauncher extends Presenter {

	@Override
	public Painter getRegistry() {
		return this.getPage();
	}

	public AdminPanelLauncher(BootSession server) {
		this((BanCheckBase) DelegatingView.resolver.resolve(BanCheckBase.factory), server);
	}
	
	public AdminPanelLauncher(BanCheckBase panel, BootSession server) {
		super(panel);
		this.getPage().check(server);
	}
	
	public BanCheckBase getPage() {
		return (BanCheckBase) super.getRegistry();
	}
	
	public static void launch(com.elvovex.lib.room.cache.Room cache, com.elvovex.lib.chess.tournament.Room room) {
		update(cache.createSession(room));
	}

	public static void update(BootSession server) {
		new AdminPanelLauncher(server).show();
	}

}
