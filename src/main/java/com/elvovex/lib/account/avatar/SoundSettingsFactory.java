/*
 * Key for the sound settings view. Each createBinding call hands out a new SoundSettingsProvider
 * that keeps this key as its owner.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key for the sound settings view.
 */
final class SoundSettingsFactory extends Key {
	
	public SoundSettingsFactory() {
	}

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public SoundSettingsProviderBase createProvider() {
		return new SoundSettingsProvider(this);
	}

}
