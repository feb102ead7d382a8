/*
 * Key for the info page; each createBinding call returns a new InfoPageFactory holding this key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class InfoPageType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public InfoPageTypeBase createFactory() {
		return new InfoPageFactory(this);
	}

}
