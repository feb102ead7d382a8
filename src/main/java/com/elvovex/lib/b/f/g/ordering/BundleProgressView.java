/*
 * Front end for a progress view implementation resolved through BundleProgressViewBase.FACTORY. It
 * delegates to that view and passes every setBundle on to it, including the one made at
 * construction, which is null when no download is given.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.DownloadInfo;

public class BundleProgressView extends DelegatingView {

	private DownloadInfo bundle;
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}

	public BundleProgressView() {
		this((BundleProgressViewBase)DelegatingView.RESOLVER.resolve(BundleProgressViewBase.FACTORY));
	}
	
	public BundleProgressView(DownloadInfo bundle) {
		this((BundleProgressViewBase)DelegatingView.RESOLVER.resolve(BundleProgressViewBase.FACTORY), bundle);
	}
	
	public BundleProgressView(BundleProgressViewBase view) {
		this(view, null);
	}
	
	public BundleProgressView(BundleProgressViewBase view, DownloadInfo bundle) {
		super(view);
		
		setBundle(bundle);
	}

	public BundleProgressViewBase getView() {
		return (BundleProgressViewBase)super.getDelegate();
	}

	public void setBundle(DownloadInfo bundle) {
		this.bundle = bundle;
		
		// Forwarding resets the implementation's state; for BundleProgressPanel this forces a text
		// refresh.
		getView().setBundle(bundle);
	}

}
