/*
 * Exposes a TextFieldView's current model text as DecoratedText for drawing. length and charAt
 * read model.getText() on every call, so edits show up without a copy, and attributesAt returns
 * the view's single attribute object for every index.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.markup.CharAttributes;
import com.elvovex.lib.markup.DecoratedText;

class TextFieldCharSequence implements DecoratedText {
	
	final TextFieldView view;
	
	TextFieldCharSequence(final TextFieldView view) {
		this.view = view;
	}
	
	@Override
	public CharSequence subSequence(final int start, final int end) {
		return this.unsupportedSubSequence(start, end);
	}

	@Override
	public CharAttributes attributesAt(final int index) {
		return this.view.value;
	}

	public DecoratedText unsupportedSubSequence(final int start, final int end) {
		throw new RuntimeException("Not implemented/needed for LAFBasicInput!");
	}

	@Override
	public int length() {
		return this.view.model.getText().length();
	}

	@Override
	public char charAt(final int index) {
		return this.view.model.getText().charAt(index);
	}

}
