/*
 * Marker styles a ListBlock assigns: three fixed symbols, numbers, letters or Roman numerals.
 */
package com.elvovex.lib.i18n.context;

public enum ListType {

	BULLET, CIRCLE, DIAMOND, NUMBER, ALPHA_LOWERCASE, ALPHA_UPPERCASE, ROMAN_LOWERCASE, ROMAN_UPPERCASE;

}
