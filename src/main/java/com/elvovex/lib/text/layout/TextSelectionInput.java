/*
 * Character sequence over the view's current text, read through getText on each call, that
 * TextView.paint draws while a selection exists so selected characters get the view's inputSource
 * attributes.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.markup.CharAttributes;
import com.elvovex.lib.markup.DecoratedText;
import com.elvovex.lib.math.MathUtil;

class TextSelectionInput implements DecoratedText {

	final TextView view;
	
	TextSelectionInput(TextView view) {
		this.view = view;
	}
	
	@Override
	public CharSequence subSequence(int start, int end) {
		return slice(start, end);
	}
	
	@Override
	public int length() {
		return view.getText().length();
	}
	
	@Override
	public char charAt(int index) {
		return view.getText().charAt(index);
	}
	
	public DecoratedText slice(int start, int end) {
		throw new RuntimeException("Not implemented/needed for LAFBasicInput!");
	}
	
	@Override
	public CharAttributes attributesAt(int index) {
		CharAttributes result = null;
		if (view.model.hasSelection()) {
			// The selection runs from the smaller of caret and anchor up to, but not including,
			// the larger: caret 5 and anchor 2 mark indices 2, 3 and 4.
			int start = MathUtil.min(view.model.getCaret(), view.model.getAnchor());
			int end = MathUtil.max(view.model.getCaret(), view.model.getAnchor());
			if (index >= start && index < end) {
				result = view.inputSource;
			}
		}
		return result;
	}
	
}
