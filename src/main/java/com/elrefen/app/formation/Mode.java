/*
 * Three modes; getModes shares one cached values() array with all callers.
 */
package com.elrefen.app.formation;

public enum Mode {

	STATIC,
	MOTION,
	BATTLE;
	
	private static final Mode[] modes = Mode.values(); 

	public static Mode[] getModes() {
		return modes;
	}
	
}
