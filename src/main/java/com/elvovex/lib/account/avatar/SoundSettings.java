package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * View with the sound (and display) settings.
 */
public abstract class SoundSettings extends ViewHost {
	
	/** The global (app-wide) factory for this binding. */
	public static final Key FACTORY = new SoundSettingsFactory();

	protected SoundSettings(Resolver resolver) {
		super(resolver);
	}

	/** Apply to the given settings. */
	public abstract void applySettings(GameBoard game);

}
