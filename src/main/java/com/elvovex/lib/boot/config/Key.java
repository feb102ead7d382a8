package com.elvovex.lib.boot.config;

/**
 * Interface for a key of property, e.g. name or device.
 */
public interface Key {
	
	/**
	 * The keys are compared by identity, so only these shared instances match.
	 */
	public static final Key NAME = new NameKey();
	
	public static final Key DEVICE = new DeviceKey();

}
