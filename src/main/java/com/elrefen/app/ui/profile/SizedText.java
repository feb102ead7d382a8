package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.DropDownList;

/**
 * A drop-down list built from a text and a length.
 */
public class SizedText extends DropDownList {
	
	public SizedText(CharSequence text, int length) {
		super(text, length);
	}

	/** Same as setChangeListener. */
	public void setListener(com.elvovex.lib.text.editor.field.DropDownListener listener) {
		setChangeListener(listener);
	}

	/** Same as addItem. */
	public void addOption(CharSequence text) {
		addItem(text);
	}

	/** Adds an item whose text is tinted in the given ARGB colour. */
	public void addColoredItem(CharSequence text, int color) {
		addItem(com.elvovex.lib.markup.StringDecorated.parse("{TINT:" + com.elvovex.lib.color.ColorMath.toHexString(color) + "}" + text + "{/TINT}"));
	}

	/** Opens the list of items, as showPopupIfPressed. */
	public void showPopup() {
		showPopupIfPressed();
	}

	/** Adds an item with an icon, as addIconItem. */
	public void addIconOption(CharSequence text, com.elvovex.lib.ui.media.Picture icon) {
		addIconItem(text, icon);
	}

	/** The list with its selected item, which refresh hands to the change listener again. */
	public SizedText getSelectedItem() {
		return this;
	}

	/** Tells the change listener again of the selected item, as after a new selection. */
	public void refresh() {
		if (getChangeListener() != null) {
			getChangeListener().onChanged();
		}
	}

}
