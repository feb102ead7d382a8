/*
 * Abstract release list resolved through its static key; callers fill it by calling populate with
 * a catalog, as ReleaseListView does once at construction.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.software.release.Catalog;

public abstract class ReleaseListContentBase extends ViewHost {
	
	public static final Key provider = new ReleaseListProviderFactory();
	
	protected ReleaseListContentBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void populate(Catalog catalog);
	
}
