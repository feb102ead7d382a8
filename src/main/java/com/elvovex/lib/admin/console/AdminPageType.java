/*
 * Key for the admin page; each createBinding call returns a new AdminPageFactory holding this key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AdminPageType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public AdminPageTypeBase createFactory() {
		return new AdminPageFactory(this);
	}

}
