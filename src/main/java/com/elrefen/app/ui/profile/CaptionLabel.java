/*
 * A ComboBox whose one constructor hands its text straight to ComboBox.
 */
package com.elrefen.app.ui.profile;

import com.elvovex.lib.ui.widget2.ComboBox;

public class CaptionLabel extends ComboBox {
	
	public CaptionLabel(CharSequence text) {
		super(text);
	}

}
