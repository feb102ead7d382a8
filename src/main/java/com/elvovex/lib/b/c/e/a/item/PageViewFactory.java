/*
 * Key behind AbstractPageView.factory; each createBinding call returns a new PageViewProvider tied
 * to this key.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PageViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return newFactory();
	}
	
	public AbstractPageViewFactory newFactory() {
		return new PageViewProvider(this);
	}

}
