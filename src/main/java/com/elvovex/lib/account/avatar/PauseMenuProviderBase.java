/*
 * Base binding whose key is always PauseMenuBase.FACTORY. getKey is final, so subclasses cannot
 * point it at another key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PauseMenuProviderBase implements Binding {
	
	public PauseMenuProviderBase() {
	}

	@Override
	public final Key getKey() {
		return PauseMenuBase.FACTORY;
	}

}
