/*
 * Binding base whose final getKey ties subclasses to TerminalBase.factory.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TerminalProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return TerminalBase.factory;
	}

}
