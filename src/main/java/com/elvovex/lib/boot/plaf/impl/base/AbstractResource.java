/*
 * Base for environments whose platform, launch mode and storage type are fixed at construction and
 * exposed through final getters. Subclasses supply the rest of the Environment contract, including
 * the getAppId value used in the app name.
 */
package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.boot.config.LaunchMode;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.StorageType;

public abstract class AbstractResource implements Environment {
	
	private Platform host;
	private int[] cache;
	private LaunchMode scheme;
	private StorageType storageType;
	
	protected AbstractResource(Platform host, LaunchMode scheme, StorageType storageType) {
		this.host = host;
		this.cache = null;
		this.scheme = scheme;
		this.storageType = storageType;
	}

	@Override
	public final String getAppName() {
		// Builds a name of the form key:id from the platform's key and getAppId().
		return getPlatform().getKey() + ":" + getAppId();
	}

	@Override
	public final Platform getPlatform() {
		return host;
	}
	
	@Override
	public final LaunchMode getLaunchMode() {
		return scheme;
	}

	@Override
	public final StorageType getStorageType() {
		return this.storageType;
	}
	
}
