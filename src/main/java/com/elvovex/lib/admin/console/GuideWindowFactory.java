/*
 * Key whose binding is a GuideWindowProvider built around this key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Key;

final class GuideWindowFactory extends Key {

	@Override
	public GuideWindowProviderBase createBinding() {
		return new GuideWindowProvider(this);
	}

}
