package com.elvovex.lib.format.plural;

/**
 * Class returning the plural number category from a number string.
 */
interface PluralParser {

	/**
	 * Never given a null category by the implementations shown here.
	 */
	public PluralCategory parse(String value, NumberType type);
	
}
