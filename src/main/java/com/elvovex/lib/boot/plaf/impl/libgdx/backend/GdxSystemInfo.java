/*
 * Carries fixed system and application values given at construction and returns them through the
 * AbstractResource getters. Platform, launch mode and storage type go to the base class, and the
 * rest are held here. Most getters read a field, isDebug is constant, and getStartTime reads the
 * libgdx heap size on each call.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.config.LaunchMode;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.StorageType;
import com.elvovex.lib.boot.plaf.impl.base.AbstractResource;
import com.elvovex.lib.choice.LocaleSettings;

public final class GdxSystemInfo extends AbstractResource {
	
	private String id;
	private LocaleSettings type;
	private String name;
	private String version;
	private String vendor;
	private String model;
	private String platform;
	private long timestamp;
	
	/**
	 * Each string is stored under a differently named field: vendor→name (getVersion),
	 * model→version (getSecret), os→vendor (getBuild), osVersion→model (getVendor) and
	 * osModel→platform (getUrl). The Platform parameter shadows the String field platform here, so
	 * only this.platform refers to the field.
	 */
	public GdxSystemInfo(String id, LocaleSettings type, Platform platform, String vendor, String model, String os, String osVersion, String osModel, LaunchMode launchMode, StorageType storageType, long timestamp) {
		super(platform, launchMode, storageType);
		this.id = id;
		this.type = type;
		this.name = vendor;
		this.version = model;
		this.vendor = os;
		this.model = osVersion;
		this.platform = osModel;
		this.timestamp = timestamp;
	}

	@Override
	public String getAppId() {
		return id;
	}

	@Override
	public LocaleSettings getLocale() {
		return type;
	}
	
	@Override
	public String getVersion() {
		return name;
	}
	
	@Override
	public String getSecret() {
		return version;
	}
	
	@Override
	public String getBuild() {
		return vendor;
	}

	@Override
	public String getVendor() {
		return model;
	}

	@Override
	public String getUrl() {
		return platform;
	}

	@Override
	public boolean isDebug() {
		return false;
	}
	
	@Override
	public long getStartTime() {
		// Calls into Gdx.app, so it needs a running libgdx application, unlike the other getters.
		return Gdx.app.getJavaHeap();
	}
	
	@Override
	public long getEndTime() {
		return timestamp;
	}
	
}
