/*
 * Attribute object for a TextFieldView's characters that reports the text as a single line.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.markup.NoCharAttributes;

class TextFieldInputBase extends NoCharAttributes {

	final TextFieldView view;
	
	TextFieldInputBase(final TextFieldView view) {
		super();
		this.view = view;
	}

	@Override
	public boolean isLine() {
		return true;
	}

}
