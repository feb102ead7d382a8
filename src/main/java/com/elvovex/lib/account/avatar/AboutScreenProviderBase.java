/*
 * Base binding whose key is always AboutScreenBase.FACTORY. getKey is final, so subclasses cannot
 * change the key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AboutScreenProviderBase implements Binding {
	
	public AboutScreenProviderBase() {
	}

	@Override
	public final Key getKey() {
		return AboutScreenBase.FACTORY;
	}

}
