/*
 * Ties every subclass to the user panel key, so the registry resolves UserListPanelBase.factory
 * through it.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class UserListPanelProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return UserListPanelBase.factory;
	}
	
}
