package com.elvovex.lib.markup;

/**
 * Decorated text in general is meant to store text decorated with color 
 * and bold attributes. 
 * PLEASE NOTE: It only inherits methods that do not change the underlying
 * text. Use the specific methods to make changes!
 */
public interface DecoratedText extends CharSequence {

	/**
	 * Returns the attributes of the character at index, which counts in chars of this sequence.
	 */
	public CharAttributes attributesAt(int index);

}
