/*
 * Binding base whose getKey is final and returns BundleReviewPanel.FACTORY; bind is left to
 * subclasses.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class BundleReviewFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return BundleReviewPanel.FACTORY;
	}

}
