package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.config.LaunchMode;
import com.elvovex.lib.boot.config.StorageType;

/**
 * Base implementation for any concrete platform.
 *
 */
public abstract class PlafBase extends AbstractPlatform {
	
	private LaunchMode theme;
	private StorageType options;

	/**
	 * Constructor - our main way to setup up a platform.
	 */
	protected PlafBase(PlafSettings settings) {
		
		// memorize configuration
		setInfo(settings.controller);
		
		// setup our extensions (as requested)
		for (int i = 0; i < settings.extensions.length; i++) {
			// Extensions are registered in array order before any service; an empty array
			// registers none, a null array throws before the session is set.
			addCashier(settings.extensions[i]);
		}
		
		// start services (as requested)
		for (int i = 0; i < settings.services.length; i++) {
			addGateway(settings.services[i]);
		}
		
		// memorize session (if any)
		setSession(settings.renderer);
		
		// memorize theme
		this.theme = settings.styleSheet;

		// memorize options
		this.options = settings.windowHandler;
	}

}
