/*
 * Fixes the binding key for every panel builder.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PanelBuilderBase implements Binding {

	/**
	 * Final, so subclasses cannot change the key.
	 */
	@Override
	public final Key getKey() {
		return BasePanel.factory;
	}
}
