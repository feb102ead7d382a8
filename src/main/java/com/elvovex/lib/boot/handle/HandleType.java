package com.elvovex.lib.boot.handle;

/**
 * The handle types, each with a label and a URI-like prefix.
 * 
 */
public enum HandleType {
	LOCAL("Local", "Local", "local://"),
	ASSET("Asset", "Asset", "asset://"),
	STORE_HOME("StoreHome", "Store (Home)", "store-home://"),
	STORE_CONF("StoreConf", "Store (Conf)", "store-conf://"),
	STORE_BASE("StoreBase", "Store (Base)", "store-base://"),
	STORE_TEMP("StoreTemp", "Store (Temp)", "store-temp://");

	/**
	 * Cached once, since values() returns a new array on each call; callers share this array.
	 */
	private static final HandleType[] VALUES = HandleType.values();

	/** Returns all handle types. */
	public static HandleType[] allTypes() {
		return VALUES;
	}

	/**
	 * Unique key for each type; it never reaches getLabel, getPrefix or toString.
	 */
	private String key;
	private String label;
	private String prefix;
	
	private HandleType(String key, String label, String prefix) {
		this.key = key;
		this.label = label;
		this.prefix = prefix;
	}
	
	public String getLabel() {
		return label;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	@Override
	public String toString() {
		// we return our prefix
		return prefix; 
	}

}
