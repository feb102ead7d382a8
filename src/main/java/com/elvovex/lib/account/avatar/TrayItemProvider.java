/*
 * Binding base whose key is fixed to TrayItem.FACTORY and cannot be overridden.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TrayItemProvider implements Binding {

	@Override
	public final Key getKey() {
		return TrayItem.FACTORY;
	}

}
