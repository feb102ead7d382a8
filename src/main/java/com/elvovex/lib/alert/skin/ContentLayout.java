/*
 * Sizes, lays out and paints the content area of a TitleBarSkin toolbar. The four size queries add
 * the owner's panel padding to the summed sizes of each child that is not a ButtonItem, then clamp
 * the result to panelMinimum and panelMaximum. repaint() gives each ButtonItem its preferred size,
 * positioned by buttonPlacing, and stretches every other child over the padded interior, so those
 * children share one rectangle. paint() draws the icon chosen by the model's message type and then
 * the model's label, both placed by the owner's anchors. setContainer must run before any of
 * these.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.ui.form.control.PainterHandle;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.ToolbarButton;

public class ContentLayout implements PainterHandle {

	final TitleBarSkin owner;
	
	private ToolbarButton container;

	public ContentLayout(TitleBarSkin owner) {
		this.owner = owner;
	}
	
	@Override
	public void setContent(Surface content) {
		setContainer((ToolbarButton) content);
	}
	
	public void setContainer(ToolbarButton container) {
		this.container = container;
	}

	
	@Override
	public int getPreferredWidth() {
		// Padding plus the widths of all non-button children: padding 10+10 with children 100 and
		// 50 gives 170, and a minimum of 200 then raises it to 200.
		int width = owner.panelPadding.getLeft() + owner.panelPadding.getRight();
		for (int i = 0; i < container.getChildCount(); i++) {
			Element child = container.getChildAt(i);
			// ignore buttons
			if (!(child instanceof ButtonItem)) {
				width += child.getPreferredWidth();
			}
		}
		
		// limit to minimum and maximum
		if (width <= owner.panelMinimum.getWidth()) {
			width = owner.panelMinimum.getWidth();
		}
		// This check runs after the minimum, so when the minimum exceeds the maximum, the maximum
		// wins.
		if (width > owner.panelMaximum.getWidth()) {
			width = owner.panelMaximum.getWidth();
		}
		return width;
	}
	
	@Override
	public int getColumnWidth(int height) {
		int width = owner.panelPadding.getLeft() + owner.panelPadding.getRight();
		for (int i = 0; i < container.getChildCount(); i++) {
			Element child = container.getChildAt(i);
			// ignore buttons
			if (!(child instanceof ButtonItem)) {
				// Same sum as getPreferredWidth, but each child is asked for its width at the
				// given height.
				width += child.getColumnWidth(height);
			}
		}
		
		// limit to minimum and maximum
		if (width <= owner.panelMinimum.getWidth()) {
			width = owner.panelMinimum.getWidth();
		}
		if (width > owner.panelMaximum.getWidth()) {
			width = owner.panelMaximum.getWidth();
		}
		return width;
	}
	
	@Override
	public int getPreferredHeight() {
		// Heights are summed, not maxed, over the same non-button children, with top and bottom
		// padding added.
		int height = owner.panelPadding.getTop() + owner.panelPadding.getBottom();
		for (int i = 0; i < container.getChildCount(); i++) {
			Element child = container.getChildAt(i);
			// ignore buttons
			if (!(child instanceof ButtonItem)) {
				height += child.getPreferredHeight();
			}
		}
		
		// limit to minimum and maximum
		if (height <= owner.panelMinimum.getHeight()) {
			height = owner.panelMinimum.getHeight();
		}
		if (height > owner.panelMaximum.getHeight()) {
			height = owner.panelMaximum.getHeight();
		}
		return height;
	}
	
	@Override
	public int getRowHeight(int width) {
		int height = owner.panelPadding.getTop() + owner.panelPadding.getBottom();
		for (int i = 0; i < container.getChildCount(); i++) {
			Element child = container.getChildAt(i);
			// ignore buttons
			if (!(child instanceof ButtonItem)) {
				// The width is passed to each child unchanged and is not reduced by the padding.
				height += child.getRowHeight(width);
			}
		}
		
		// limit to minimum and maximum
		if (height <= owner.panelMinimum.getHeight()) {
			height = owner.panelMinimum.getHeight();
		}
		if (height > owner.panelMaximum.getHeight()) {
			height = owner.panelMaximum.getHeight();
		}
		return height;
	}
	
	@Override
	public void repaint() {
		for (int i = 0; i < container.getChildCount(); i++) {
			// children sized by preferred size
			Element child = container.getChildAt(i);
			int x; 
			int y; 
			int w;
			int h; 
			
			// buttons are placed by the button placing
			if (child instanceof ButtonItem) {
				// The preferred size is the starting value, and only the FILL cases replace one
				// axis.
				w = child.getPreferredWidth();
				h = child.getPreferredHeight();
				
				// horizontal
				switch (owner.buttonPlacing.getHorizontal()) {
				case FILL_X:
					// entire width
					w = container.getWidth();
					x = 0;
					break;
				case LEFT:
					x = owner.buttonPlacing.getOffsetX();
					break;
				case CENTER:
					x = (container.getWidth() - w) / 2 + owner.buttonPlacing.getOffsetX();
					break;
				case RIGHT:
					// The offset is measured in from the right edge: container width 300, button
					// width 60 and offset 8 give x=232.
					x = container.getWidth() - w - owner.buttonPlacing.getOffsetX();
					break;
				default:
					// Any Anchor value other than the four handled ones makes layout fail with a
					// RuntimeException.
					throw new RuntimeException("Positioning not implemented: " + owner.buttonPlacing.getHorizontal());
				}
				
				// vertical
				switch (owner.buttonPlacing.getVertical()) {
				case FILL_Y:
					// entire height
					h = container.getHeight();
					y = 0;
					break;
				case TOP:
					y = owner.buttonPlacing.getOffsetY();
					break;
				case MIDDLE:
					// The offset shifts down from the centered position: height 100, button 20 and
					// offset 0 give y=40.
					y = (container.getHeight() - h) / 2 + owner.buttonPlacing.getOffsetY();
					break;
				case BOTTOM:
					y = container.getHeight() - h - owner.buttonPlacing.getOffsetY();
					break;
				default:
					throw new RuntimeException("Positioning not implemented: " + owner.buttonPlacing.getVertical());
				}
			} else {
				// place everything else into middle
				x = owner.panelPadding.getLeft();
				y = owner.panelPadding.getTop();
				// Every non-button child gets the same rectangle inside the padding: 300x100 with
				// padding 10 on each side gives (10,10,280,80).
				w = container.getWidth() - owner.panelPadding.getLeft() - owner.panelPadding.getRight();
				h = container.getHeight() - owner.panelPadding.getTop() - owner.panelPadding.getBottom();
			}
			
			// set the bound
			child.setBounds(x, y, w, h);
		}
	}

	@Override
	public void tick(TimedMedia media) {
	}
	
	@Override
	public void paint(TimedMedia media) {
		// icon?
		MessageType type = owner.model.getMessageType();
		// A null message type means no icon is drawn, and it also selects titlePlacing instead of
		// titlePlacingWithIcon below.
		if (type != null) {
			// The type's ordinal indexes the five-entry icon array, so it must lie between 0 and
			// 4.
			Picture icon = owner.icons[type.ordinal()];
			
			// paint image
			double t = media.getSeconds();
			int w = icon.getWidth2();
			int h = icon.getHeight2();
			int x; 
			int y;
			switch (owner.iconPlacing.getHorizontal()) {
			case LEFT:
				x = owner.iconPlacing.getOffsetX();
				break;
			case CENTER:
				x = ((container.getWidth() - w) / 2) + owner.iconPlacing.getOffsetX();
				break;
			case RIGHT:
				x = container.getWidth() - w - owner.iconPlacing.getOffsetX();
				break;
			case FILL_X:
				x = 0;
				w = container.getWidth();
				break;
			default:
				throw new RuntimeException("Positioning not implemented: " + owner.iconPlacing.getHorizontal());
			}
			switch (owner.iconPlacing.getVertical()) {
			case TOP:
				y = owner.iconPlacing.getOffsetY();
				break;
			case MIDDLE:
				y = ((container.getHeight() - h) / 2) + owner.iconPlacing.getOffsetY();
				break;
			case BOTTOM:
				y = container.getHeight() - h - owner.iconPlacing.getOffsetY();
				break;
			case FILL_Y:
				y = 0;
				h = container.getHeight();
				break;
			default:
				throw new RuntimeException("Positioning not implemented: " + owner.iconPlacing.getVertical());
			}
			// Only x, y and time reach drawRotated, so the widened w or h from the FILL cases has
			// no effect, and the icon is drawn at 0 on that axis.
			icon.drawRotated(media, x, y, t);
		}
		
		// title
		CharSequence title = owner.model.getLabel();
		if (title != null) {
			// title w/o icon?
			Anchor placing; 
			if (type == null) {
				// painting without icon
				placing = owner.titlePlacing;
			} else {
				// painting with icon
				placing = owner.titlePlacingWithIcon; 
			}
			// The label's measured text width is the box width unless FILL_X replaces it.
			int w = owner.titleText.getTextWidth(title);
			// The height is taken from the layout's getPreferredWidth(); a FILL_Y placement replaces it.
			int h = owner.titleText.getWidth();
			int x; 
			int y;

			// horizontal
			switch (placing.getHorizontal()) {
			case LEFT:
				x = placing.getOffsetX();
				break;
			case CENTER:
				x = ((container.getWidth() - w) / 2) + placing.getOffsetX();
				break;
			case RIGHT:
				x = container.getWidth() - w - placing.getOffsetX();
				break;
			case FILL_X:
				x = 0;
				w = container.getWidth();
				break;
			default:
				throw new RuntimeException("Positioning not implemented: " + placing.getHorizontal());
			}
			// vertical
			switch (placing.getVertical()) {
			case TOP:
				y = placing.getOffsetY();
				break;
			case MIDDLE:
				y = ((container.getHeight() - h) / 2) + placing.getOffsetY();
				break;
			case BOTTOM:
				y = container.getHeight() - h - placing.getOffsetY();
				break;
			case FILL_Y:
				y = 0;
				h = container.getHeight();
				break;
			default:
				throw new RuntimeException("Positioning not implemented: " + placing.getVertical());
			}

			// The anchor only decides the box handed to drawText; alignment inside that box is
			// POPULAR on both axes.
			owner.titleText.drawText(media, title, owner.titleColor, Alignment.POPULAR, Alignment.POPULAR, x, y, w, h);		
		}

	}

}
