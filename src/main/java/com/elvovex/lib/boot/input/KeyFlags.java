/*
 * An immutable pair of repeatable and sticky flags, built only through the factory.
 */
package com.elvovex.lib.boot.input;

public final class KeyFlags {
	
	/**
	 * Repeatable but not sticky.
	 */
	public static final KeyFlags DEFAULT = KeyFlags.of(true, false);
	
	private boolean repeatable; 
	private boolean sticky;
	
	private KeyFlags() {}

	/**
	 * Each call creates a new instance.
	 */
	public static KeyFlags of(boolean repeatable, boolean sticky) {
		KeyFlags flags = new KeyFlags();
		flags.repeatable = repeatable;
		flags.sticky = sticky;
		return flags;
	}

}
