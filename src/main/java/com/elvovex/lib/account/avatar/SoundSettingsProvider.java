/*
 * Binding created by SoundSettingsFactory. Each bind returns a new SoundSettingsPanel built with
 * its no-argument constructor, which uses the default registry rather than the resolver passed in.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that creates the sound settings view.
 */
class SoundSettingsProvider extends SoundSettingsProviderBase {
	
	final SoundSettingsFactory owner;
	
	SoundSettingsProvider(SoundSettingsFactory owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createSettings(resolver);
	}

	public SoundSettings createSettings(Resolver resolver) {
		return new SoundSettingsPanel();
	}

}
