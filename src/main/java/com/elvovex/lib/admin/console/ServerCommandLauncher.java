/*
 * Presenter for a BannedIpsPanelBase page, resolved by its FACTORY key unless one is passed in.
 * The static show creates a launcher, binds the client to the page and then displays it. Because
 * of that order, the page has its client before it is shown.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class ServerCommandLauncher extends Presenter {

	@Override
	public Painter getRegistry() {
		return this.getPage();
	}

	public ServerCommandLauncher() {
		this((BannedIpsPanelBase) DelegatingView.resolver.resolve(BannedIpsPanelBase.FACTORY));
	}
	
	public ServerCommandLauncher(BannedIpsPanelBase page) {
		super(page);
	}
	
	public BannedIpsPanelBase getPage() {
		return (BannedIpsPanelBase) super.getRegistry();
	}
	
	public static void show(Components client) {
		ServerCommandLauncher p = new ServerCommandLauncher();
		p.setConnection(client);
		p.show();
	}

	public void setConnection(Components client) {
		this.getPage().bindClient(client);
	}

}
