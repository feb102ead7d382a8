/*
 * Key whose binding is a TerminalProvider built around this key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Key;

final class TerminalFactory extends Key {

	@Override
	public TerminalProviderBase createBinding() {
		return new TerminalProvider(this);
	}

}
