/*
 * Binding base whose final getKey ties every subclass to ControllerWindowBase.factory.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ControllerWindowProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return ControllerWindowBase.factory;
	}

}
