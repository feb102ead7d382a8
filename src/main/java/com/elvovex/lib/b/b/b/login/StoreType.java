package com.elvovex.lib.b.b.b.login;

/**
 * Store a bundle is kept in.
 */
public enum StoreType {
	
	/**
	 * Bundles from regular downloads.
	 */
	STORE,
	
	/**
	 * Edit store.
	 */
	STORE_EDIT,
	
	/**
	 * Downloads started with tracking.
	 */
	STORE_EVAL,
	
	;
	
	private static final StoreType[] ALL = StoreType.values();

}
