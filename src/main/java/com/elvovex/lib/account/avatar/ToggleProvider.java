/*
 * Binding base whose key is fixed to ToggleBase.FACTORY and cannot be overridden.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ToggleProvider implements Binding {

	@Override
	public final Key getKey() {
		return ToggleBase.FACTORY;
	}

}
