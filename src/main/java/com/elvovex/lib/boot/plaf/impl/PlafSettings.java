package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.billing.CashierListener;
import com.elvovex.lib.boot.billing.OfferBase;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.LaunchMode;
import com.elvovex.lib.boot.config.StorageType;

/**
 * Settings for any platform implementation. Concrete implementations should extend this class. 
 * The settings object is used to configure a concrete PlafBase implementation.
 *
 */
public abstract class PlafSettings {

	/**
	 * The configuration controller.
	 */
	public Configuration controller;
	
	/**
	 * The list of extensions (if any) to run with this platform.
	 */
	public CashierListener[] extensions = new CashierListener[0];
	
	/**
	 * The list of services (if any) to run with this platform.
	 */
	public OfferBase[] services = new OfferBase[0];
	
	/**
	 * Optional renderer to be set for use.
	 */
	public Session renderer = null;
	
	/**
	 * The color theme to use (optional).
	 */
	public LaunchMode styleSheet = null;
	
	/**
	 * The window options for this platform.
	 */
	public StorageType windowHandler = null;
	
	/**
	 * Constructor - specific to a particular platform.
	 */
	protected PlafSettings() {
	}

}
