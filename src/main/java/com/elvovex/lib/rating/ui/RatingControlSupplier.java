/*
 * Base for rating-control bindings; every subclass reports RatingControlBase.FACTORY as its key.
 */
package com.elvovex.lib.rating.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RatingControlSupplier implements Binding {

	@Override
	public final Key getKey() {
		return RatingControlBase.FACTORY;
	}

}
