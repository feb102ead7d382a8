/*
 * Lays out and paints a message container built on a ToolbarButton. repaint positions the children
 * by type. ButtonItem children are placed with the skin's padding anchor. ChoiceItem children are
 * counted, then placed as one equal-celled row using the shadow anchor. Any other child fills the
 * container inside the textStyle insets. paint reads the skin model, drawing a picture for its
 * message type at borderInsets and its label at one of two anchors. Every anchor switch throws on
 * values it does not handle.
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
import com.elvovex.lib.ui.select.ChoiceItem;
import com.elvovex.lib.ui.select.ToolbarButton;

public class ContainerLayout implements PainterHandle {
	
	final ButtonSkin style;
	
	public ContainerLayout(ButtonSkin style) {
		this.style = style;
	}
	
	@Override
	public void setContent(Surface skin) {
	    this.setContainer((ToolbarButton)skin);
	}
	
	private ToolbarButton container;
	
	public void setContainer(ToolbarButton container) {
		this.container = container;
	}
	
	@Override
	public int getPreferredWidth() {
		// Preferred size is the smaller of ringStyle and margins in each axis, so margins acts as
		// an upper bound.
		int width = style.ringStyle.getWidth();
		return width > style.margins.getWidth() ? style.margins.getWidth() : width;
	}
	
	@Override
	public int getColumnWidth(int size) {
		return getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
		int height = style.ringStyle.getHeight();
		return height > style.margins.getHeight() ? style.margins.getHeight() : height;
	}
	
	@Override
	public int getRowHeight(int size) {
		return getPreferredHeight();
	}
	
	@Override
	public void repaint() {
		// set positions of children
		int selected = 0;
		int len = container.getChildCount();
		for (int i=0; i<len; i++) {
			Element child = container.getChildAt(i);
			if (child instanceof ButtonItem) {
				int w = child.getPreferredWidth();
				int h = child.getPreferredHeight();
				
				// find / set horizontal position
				int x;
				// RIGHT measures its offset inward from the right edge. FILL_X ignores the offset
				// and stretches the width to the container.
				switch (style.padding.getHorizontal()) {
				case LEFT: {
					x = style.padding.getOffsetX();
					break;
				}
				case CENTER: {
					x = (container.getWidth() - w) / 2 + style.padding.getOffsetX();
					break;
				}
				case RIGHT: {
					x = container.getWidth() - w - style.padding.getOffsetX();
					break;
				}
				case FILL_X: {
					w = container.getWidth();
					x = 0;
					break;
				}
				default: throw new RuntimeException("Positioning not implemented: " + style.padding.getHorizontal());
				}
				
				// find / set vertical position
				int y;
				// The vertical rules mirror the horizontal ones: BOTTOM offsets upward from the
				// bottom edge, and FILL_Y takes the full height.
				switch (style.padding.getVertical()) {
				case TOP: {
					y = style.padding.getOffsetY();
					break;
				}
				case MIDDLE: {
					y = (container.getHeight() - h) / 2 + style.padding.getOffsetY();
					break;
				}
				case BOTTOM: {
					y = container.getHeight() - h - style.padding.getOffsetY();
					break;
				}
				case FILL_Y: {
					h = container.getHeight();
					y = 0;
					break;
				}
				default: throw new RuntimeException("Positioning not implemented: " + style.padding.getVertical());
				}
				
				child.setBounds(x, y, w, h);
				
			} else if (child instanceof ChoiceItem) {
				selected++;
			} else {
				// other items fill the container minus the insets
				child.setBounds(style.textStyle.getLeft(), style.textStyle.getTop(), container.getWidth() - style.textStyle.getLeft() - style.textStyle.getRight(), container.getHeight() - style.textStyle.getTop() - style.textStyle.getBottom());
			}
		}
		
		// set positions of choices
		
		// find largest size
		int w = style.iconSize.getWidth();
		int h = style.iconSize.getHeight();
		for (int i=0; i<len; i++) {
			Element child = container.getChildAt(i);
			if (child instanceof ChoiceItem) {
				if (child.getPreferredWidth() > w) w = child.getPreferredWidth();
				if (child.getPreferredHeight() > h) h = child.getPreferredHeight();
			}
		}
		
		// total width of all choices
		int totalWidth = selected * w + (selected - 1) * style.focus.getValue();
		
		// find / set horizontal position
		int x;
		switch (style.shadow.getHorizontal()) {
		case LEFT: {
			x = style.shadow.getOffsetX();
			break;
		}
		case CENTER: {
			// Centring that 136-wide example row in a 200-wide container with offset 0 gives x =
			// 32, so the choices start at 32, 80 and 128.
			x = (container.getWidth() - totalWidth) / 2 + style.shadow.getOffsetX();
			break;
		}
		case RIGHT: {
			x = container.getWidth() - totalWidth - style.shadow.getOffsetX();
			break;
		}
		case FILL_X: {
			// Only the row total changes here; each choice keeps width w, and the row starts at 0.
			totalWidth = container.getWidth();
			x = 0;
			break;
		}
		default: throw new RuntimeException("Positioning not implemented: " + style.shadow.getHorizontal());
		}
		
		// find / set vertical position
		int y;
		switch (style.shadow.getVertical()) {
		case TOP: {
			y = style.shadow.getOffsetY();
			break;
		}
		case MIDDLE: {
			y = (container.getHeight() - h) / 2 + style.shadow.getOffsetY();
			break;
		}
		case BOTTOM: {
			y = container.getHeight() - h - style.shadow.getOffsetY();
			break;
		}
		case FILL_Y: {
			// FILL_Y stretches the choices to the full container height.
			h = container.getHeight();
			y = 0;
			break;
		}
		default: throw new RuntimeException("Positioning not implemented: " + style.shadow.getVertical());
		}
		
		// then, set all child items
		for (int i=0; i<len; i++) {
			Element child = container.getChildAt(i);
			if (child instanceof ChoiceItem) {
				// Children are visited in index order, so the row follows child order from left to
				// right, each choice advancing x by its width plus the gap.
				child.setBounds(x, y, w, h);
				
				// next element
				x += w + style.focus.getValue();
			}
		}
		
	}
	
	@Override
	public void tick(TimedMedia media) {
		// nothing to do
	}
	
	@Override
	public void paint(TimedMedia media) {
		// paint a state icon
		int x;
		int y;
		
		// A null message type skips the icon and selects paddingLeft for the label.
		MessageType s = style.model.getMessageType();
		if (s != null) {
			// paint icon
			Picture p = style.icons[s.ordinal()];
			double time = media.getSeconds();
			int w = p.getWidth2();
			int h = p.getHeight2();
			
			// find / set horizontal position
			switch (style.borderInsets.getHorizontal()) {
			case LEFT: {
				x = style.borderInsets.getOffsetX();
				break;
			}
			case CENTER: {
				x = (container.getWidth() - w) / 2 + style.borderInsets.getOffsetX();
				break;
			}
			case RIGHT: {
				x = container.getWidth() - w - style.borderInsets.getOffsetX();
				break;
			}
			case FILL_X: {
				// Drawing uses only x and y, so the picture keeps its own size and FILL_X just
				// places it at the left edge.
				w = container.getWidth();
				x = 0;
				break;
			}
			default: throw new RuntimeException("Positioning not implemented: " + style.borderInsets.getHorizontal());
			}
			
			// find / set vertical position
			switch (style.borderInsets.getVertical()) {
			case TOP: {
				y = style.borderInsets.getOffsetY();
				break;
			}
			case MIDDLE: {
				y = (container.getHeight() - h) / 2 + style.borderInsets.getOffsetY();
				break;
			}
			case BOTTOM: {
				y = container.getHeight() - h - style.borderInsets.getOffsetY();
				break;
			}
			case FILL_Y: {
				h = container.getHeight();
				y = 0;
				break;
			}
			default: throw new RuntimeException("Positioning not implemented: " + style.borderInsets.getVertical());
			}
			
			// paint icon
			p.drawRotated(media, x, y, time);
		}
		
		// paint text if there
		CharSequence text = style.model.getLabel();
		if (text != null) {
			// get anchor
			Anchor anchor = s == null ? style.paddingLeft : style.paddingRight;
			
			// determine space
			int w = style.fontStyle.getTextWidth(text);
			int h = style.fontStyle.getWidth();
			
			// find / set horizontal position
			switch (anchor.getHorizontal()) {
			case LEFT: {
				x = anchor.getOffsetX();
				break;
			}
			case CENTER: {
				x = (container.getWidth() - w) / 2 + anchor.getOffsetX();
				break;
			}
			case RIGHT: {
				x = container.getWidth() - w - anchor.getOffsetX();
				break;
			}
			case FILL_X: {
				w = container.getWidth();
				x = 0;
				break;
			}
			default: throw new RuntimeException("Positioning not implemented: " + anchor.getHorizontal());
			}
			
			// find / set vertical position
			switch (anchor.getVertical()) {
			case TOP: {
				y = anchor.getOffsetY();
				break;
			}
			case MIDDLE: {
				y = (container.getHeight() - h) / 2 + anchor.getOffsetY();
				break;
			}
			case BOTTOM: {
				y = container.getHeight() - h - anchor.getOffsetY();
				break;
			}
			case FILL_Y: {
				h = container.getHeight();
				y = 0;
				break;
			}
			default: throw new RuntimeException("Positioning not implemented: " + anchor.getVertical());
			}
			
			// draw text
			style.fontStyle.drawText(media, text, style.pressedOffset, Alignment.POPULAR, Alignment.POPULAR, x, y, w, h);
		}
	}
	
}
