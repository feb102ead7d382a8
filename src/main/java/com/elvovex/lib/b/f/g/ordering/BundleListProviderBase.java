/*
 * Fixes the key of every list-view binding to BundleListViewBase.FACTORY; getKey is final.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class BundleListProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return BundleListViewBase.FACTORY;
	}
	
}
