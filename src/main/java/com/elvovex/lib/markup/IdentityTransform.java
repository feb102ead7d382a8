/*
 * Pass-through transform that returns its input unchanged; MarkupTransform.IDENTITY exposes it.
 */
package com.elvovex.lib.markup;

final class IdentityTransform implements MarkupTransform {

	@Override
	public String transform(String text) {
		return text;
	}

}
