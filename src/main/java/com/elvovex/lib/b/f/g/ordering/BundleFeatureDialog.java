/*
 * Presenter for the view resolved from BundleFeatureView.FACTORY. It passes that view the pack
 * cache and account info. Unlike BundleActionDialog it has no handler, because FeatureBundleTask
 * and ResetBundleTask report results themselves. Calling setBundleInfo again on the panel also
 * refreshes which option is enabled.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class BundleFeatureDialog extends Presenter {
	
	public BundleFeatureDialog(PackCache bundle, Account bundleInfo) {
		this((BundleFeatureView) DelegatingView.RESOLVER.resolve(BundleFeatureView.FACTORY), bundle, bundleInfo);
	}
	
	public BundleFeatureDialog(BundleFeatureView view, PackCache bundle, Account bundleInfo) {
		super(view);
		
		// everything is set up...
		getView().setPackCache(bundle);
		setBundleInfo(bundleInfo);
	}
	
	@Override
	public Painter getRegistry() {
		return getView();
	}
	
	public static void show(PackCache bundle, Account bundleInfo) {
		BundleFeatureDialog dialog = new BundleFeatureDialog(bundle, bundleInfo);
		
		// show...
		dialog.show();
	}
	
	public BundleFeatureView getView() {
		return (BundleFeatureView) super.getRegistry();
	}
	
	public void setBundleInfo(Account bundleInfo) {
		// attach to view...
		getView().setBundleInfo(bundleInfo);		
	}
	
}
