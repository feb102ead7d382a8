/*
 * Base for page-view bindings; the final getKey makes every subclass report
 * AbstractPageView.factory.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractPageViewFactory implements Binding {

	@Override
	public final Key getKey() {
		return AbstractPageView.factory;
	}
	
}
