/*
 * Base type for the admin dialog's view, resolved through the FACTORY key. BundleActionDialog sets
 * its listener first, then the pack cache and account info.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class BundlePanel extends Painter {

	public static final Key FACTORY = new BundlePanelFactory();
	
	protected BundlePanel(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setListener(BundleActionListener listener);
	public abstract void setPackCache(PackCache bundle);
	public abstract void setBundleInfo(Account info);
	
}
