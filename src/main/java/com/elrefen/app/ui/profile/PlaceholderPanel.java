/*
 * A ToggleGroup with two alias methods, addListener and select, which forward unchanged to
 * setListener and setSelectedIndex.
 */
package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.ToggleGroup;

public class PlaceholderPanel extends ToggleGroup {

	/** Same as setListener. */
	public void addListener(com.elvovex.lib.text.editor.field.SelectionListener listener) {
		setListener(listener);
	}

	/** Same as setSelectedIndex. */
	public void select(int index) {
		setSelectedIndex(index);
	}

}
