/*
 * Character attributes that always report tinting, using the owning view's lineSpacing as the tint
 * and its lineHeight as the fill color.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.markup.NoCharAttributes;

/**
 * Character attributes for selected text.
 */
class TextMarginSource extends NoCharAttributes {
	
	final TextView view;
	
	TextMarginSource(TextView view) {
		this.view = view;
	}
	
	@Override
	public boolean isTinted() {
		return true;
	}
	
	@Override
	public int getTint() {
		return view.lineSpacing;
	}
	
	@Override
	public int getFillColor() {
		return view.lineHeight;
	}
	
}
