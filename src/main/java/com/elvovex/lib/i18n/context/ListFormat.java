/*
 * Punctuation around counted list markers: a trailing dot, a trailing parenthesis, or parentheses
 * on both sides.
 */
package com.elvovex.lib.i18n.context;

public enum ListFormat {

	DOT, PAREN_SINGLE, PAREN_DOUBLE;

}
