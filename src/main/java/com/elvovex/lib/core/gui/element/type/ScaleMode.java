package com.elvovex.lib.core.gui.element.type;

/**
 * The object scale mode.
 */
public enum ScaleMode {

	/**
	 * The declaration order sets ordinal() and the order of values().
	 */
	MIN, EXP

	;

	private static final ScaleMode[] VALUES = values();

}
