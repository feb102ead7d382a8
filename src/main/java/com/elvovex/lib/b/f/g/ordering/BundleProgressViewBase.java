/*
 * Abstract progress view registered under FACTORY; implementations receive the download to track
 * through setBundle, and null when none is set.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.DownloadInfo;

public abstract class BundleProgressViewBase extends ViewHost {

	public static final Key FACTORY = new BundleProgressFactory();
	
	protected BundleProgressViewBase(Resolver registry) {
		super(registry);
	}
	
	public abstract void setBundle(DownloadInfo bundle);
	
}
