/*
 * Base binding whose key is always SoundSettings.FACTORY. The key is fixed by the final getKey.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class SoundSettingsProviderBase implements Binding {

	public SoundSettingsProviderBase() {
	}

	@Override
	public final Key getKey() {
		return SoundSettings.FACTORY;
	}

}
