/*
 * Base type for the feature dialog's view, resolved through the FACTORY key, which receives the
 * pack cache and account info from the dialog.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class BundleFeatureView extends Painter {

	public static final Key FACTORY = new BundleFeatureViewFactory();
	
	protected BundleFeatureView(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setPackCache(PackCache bundle);
	public abstract void setBundleInfo(Account info);
	
}
