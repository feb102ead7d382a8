/*
 * Defines the purchase view that PurchaseController3 resolves through viewType. The controller
 * sets a PurchaseViewCallback first and only then calls build.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class AbstractPurchaseView extends ViewHost {

	public static final Key viewType = new PurchaseViewType();

	protected AbstractPurchaseView(Resolver resolver) {
		super(resolver);
	}

	public abstract void setCallback(PurchaseViewCallback callback);

	/**
	 * cache and repository are both null when PurchaseController3 is constructed from a view
	 * alone, so implementations must accept that.
	 */
	public abstract void build(PackCache cache, BundleRepository repository);

}
