/*
 * Key for BundleFeatureView whose binding is a PreviewViewProvider created with this key.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class BundleFeatureViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return createView();
	}
	
	public AbstractViewProvider createView() {
		return new PreviewViewProvider(this);
	}

}
