/*
 * Key whose binding is a ControllerWindowProvider built around this key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Key;

final class ControllerWindowFactory extends Key {

	@Override
	public ControllerWindowProviderBase createBinding() {
		return new ControllerWindowProvider(this);
	}

}
