package com.elvovex.lib.account;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * An account status.
 */
public enum Status {

	/** pending */
	PENDING("P"),

	/** enabled */
	ENABLED("E"),
	
	/** enabled and active */
	ENABLED_ACTIVE("EA"),
	
	/** account is disabled */
	DISABLED("D")
	
	;

	public static final ObjectSerializer serializer = new StatusSerializer();

	// a cache for values()
	private static final Status[] values = values();
	
	private String code;
	
	private Status(String code) {
		this.code = code;
	}
	
	/**
	 * Returns all Status values.
	 */
	public static Status[] getValues() {
		return values;
	}
	
}
