package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The about screen provides information about the running game app.
 *
 */
public abstract class AboutScreenBase extends ViewHost {
	
	/** The global (app-wide) factory for this binding. */
	public static final Key FACTORY = new AboutScreenFactory();

	protected AboutScreenBase(Resolver resolver) {
		super(resolver);
	}

}
