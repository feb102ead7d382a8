package com.elvovex.lib.core.gui.element.type;

/**
 * The GUI element state in terms enabled/disabled control.
 */
public enum ButtonState {

	/**
	 * The declaration order sets ordinal() and the order of values().
	 */
	ENABLED, ENABLED_HIGHLIGHTED, DISABLED

	;

	private static final ButtonState[] VALUES = values();

}
