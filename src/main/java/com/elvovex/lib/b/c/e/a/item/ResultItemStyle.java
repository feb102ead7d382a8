/*
 * Holds the pictures and padding that ResultsFrame paints with. The icon is drawn at the padding's
 * horizontal and vertical offsets. The results flag chooses between the hover icon and the
 * selected icon. All values are set only in the constructor.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.panel.layout.Padding;

public final class ResultItemStyle {

	private Picture icon;
	private Padding textStyle;
	private Picture hoverIcon;
	private Picture selectedIcon;
	
	public ResultItemStyle(Picture icon, Padding textStyle, Picture hoverIcon, Picture selectedIcon) {
		this.icon = icon;
		this.textStyle = textStyle;
		this.hoverIcon = hoverIcon;
		this.selectedIcon = selectedIcon;
	}
	
	public Picture getIcon() {
		return icon;
	}
	
	public Padding getTextStyle() {
		return textStyle;
	}
	
	public Picture getHoverIcon() {
		return hoverIcon;
	}
	
	public Picture getSelectedIcon() {
		return selectedIcon;
	}
	
}
