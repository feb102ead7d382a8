/*
 * Binding base that pins its key to GuideBase.factory through a final getKey.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Key;

public abstract class ConsoleProviderBase implements com.elvovex.lib.delegate.Binding {

	@Override
	public final Key getKey() {
		return GuideBase.factory;
	}

}
