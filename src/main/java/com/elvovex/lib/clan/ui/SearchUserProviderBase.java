package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** Provider-creator for a search user instance. */
public abstract class SearchUserProviderBase implements Binding {

	/**
	 * Final, so every subclass stays bound to the one search view key.
	 */
	@Override
	public final Key getKey() {
		// always return the registered key
		return SearchUserBase.FACTORY;
	}
}
