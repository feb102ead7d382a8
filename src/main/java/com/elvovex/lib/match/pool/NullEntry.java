package com.elvovex.lib.match.pool;

/**
 * An empty/null value dynamic data entry.
 */

public final class NullEntry extends PoolEntry {

	/** The shared instance. */
	private static final NullEntry INSTANCE = new NullEntry();
	

	/**
	 * Only the shared instance exists, so references can be compared by identity.
	 */
	private NullEntry() {
		// hide default constructor, force to use getInstance
	}

	public static NullEntry getInstance() {
		return INSTANCE;
	}
	
	@Override
	protected byte getType() {
		// Type 0 tells PoolEntrySerializer to write no body and to read back the shared instance.
		return 0;
	}

}
