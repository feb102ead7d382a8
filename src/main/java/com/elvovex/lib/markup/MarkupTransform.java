/*
 * Contract for rewriting a string, with the simple-markup singleton and a pass-through transform
 * as shared constants.
 */
package com.elvovex.lib.markup;

public interface MarkupTransform {

	public final static MarkupTransform MARKUP = SimpleMarkup.INSTANCE;
	public final static MarkupTransform IDENTITY = new IdentityTransform();
	
	public String transform(String text);
	
}
