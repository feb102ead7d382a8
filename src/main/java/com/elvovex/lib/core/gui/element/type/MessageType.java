/*
 * Enumerates five message kinds and caches values() in a private array.
 */
package com.elvovex.lib.core.gui.element.type;

public enum MessageType {

	NEUTRAL, QUESTION, WARNING, SUCCESS, FAILURE

	;

	private static final MessageType[] VALUES = values();

}
