package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.DropDownList;

/**
 * A drop-down list built from a text and a length.
 */
public class SizedText extends DropDownList {
	
	public SizedText(CharSequence text, int length) {
		super(text, length);
	}

}
