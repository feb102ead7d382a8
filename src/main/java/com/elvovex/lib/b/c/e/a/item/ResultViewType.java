/*
 * Lookup key for ResultView; each createBinding call returns a new ResultViewFactory, which
 * creates a PlayerResultView.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ResultViewType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public ResultViewFactoryBase createFactory() {
		return new ResultViewFactory(this);
	}
	
}
