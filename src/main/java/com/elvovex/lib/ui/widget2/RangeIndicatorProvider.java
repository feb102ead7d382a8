/*
 * Base for range indicator bindings; getKey is final and always returns
 * RangeIndicatorBase.FACTORY.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RangeIndicatorProvider implements Binding {

	@Override
	public final Key getKey() {
		return RangeIndicatorBase.FACTORY;
	}

}
