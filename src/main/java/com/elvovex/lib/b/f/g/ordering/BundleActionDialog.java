/*
 * Presenter for the bundle admin panel resolved from BundlePanel.FACTORY. It passes the pack cache
 * and account info to the panel and forwards the panel's two events to an optional handler through
 * a BundleActionRelay. show builds the dialog, sets the handler, then displays it.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class BundleActionDialog extends Presenter {

	/**
	 * BundleActionRelay reads this on every event, and while it is null, events are dropped.
	 */
	BundleActionHandler handler;
	
	public BundleActionDialog(PackCache bundle, Account bundleInfo) {
		this((BundlePanel) DelegatingView.RESOLVER.resolve(BundlePanel.FACTORY), bundle, bundleInfo);
	}

	public BundleActionDialog(BundlePanel view, PackCache bundle, Account bundleInfo) {
		super(view);
		
		// everything is set up...
		view.setListener(new BundleActionRelay(this));		
		getPanel().setPackCache(bundle);
		setBundleInfo(bundleInfo);
	}
	
	@Override
	public Painter getRegistry() {
		return getPanel();
	}
	
	public static void show(BundleActionHandler handler, PackCache bundle, Account bundleInfo) {
		BundleActionDialog dialog = new BundleActionDialog(bundle, bundleInfo);
		dialog.setHandler(handler);
		dialog.show();
	}
	
	public BundlePanel getPanel() {
		return (BundlePanel) super.getRegistry();
	}
	
	public void setHandler(BundleActionHandler handler) {
		this.handler = handler;
	}
	
	public void setBundleInfo(Account bundleInfo) {
		// attach to view...
		getPanel().setBundleInfo(bundleInfo);
	}
	
}
