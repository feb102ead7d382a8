/*
 * Draws a toggle-style button cell made of a background picture that depends on the button's
 * state, plus an optional image and optional text laid out against each other, and reports the
 * cell's preferred size and hit area. The constructor copies the style values into flat arrays
 * keyed by a state index. Each frame, paint derives that index from the model's state and
 * selection and uses it to pick the background, the text colour and the text offset. Paint also
 * restarts an elapsed-time clock whenever the model's state, selection or enabled state changes,
 * and passes that time to the pictures it draws. A model must be set through setModel or
 * setContent before sizing, hit testing or painting, since all of them read it.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.ButtonState4;
import com.elvovex.lib.text.editor.field.ToggleButton2;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.ui.event.listener.Gear;

/**
 * Represents a button graphic with text and an image that can be aligned next to each other,
 * including a background image, both of which can be animated.  The 
 * button can be enabled or disabled and is selectable/unselectable.  Button can show button
 * states.
 */
public class AlignedTextCell implements Gear {

	/**
	 * Lookup key that the parser constructor hands to ViewSpecParser.get; the value stored under
	 * it is cast to ToggleButtonStyle.
	 */
	public static final TextMetrics KEY = new TextMetrics();
	
	/**
	 * Source of the text, images, size, state, selection and focus; it is read on every size query
	 * and paint and never changed here.
	 */
	private ToggleButton2 model;
	
	/**
	 * Last state, selection and enabled state seen by paint. They start as null and false, so the
	 * first paint that sees different model values records them and starts the animation clock.
	 */
	private ButtonState4 state;
	private boolean selected;
	private ButtonState enabledState;
	/**
	 * Time in seconds, read from TimedMedia, of the most recent state, selection or enabled-state
	 * change; paint subtracts it from the current time to get the animation time.
	 */
	private double animationStart;
	
	// style data (per state index: normal at index * 2, highlighted at index * 2 + 1; 12 and 13 are disabled)
	private int[] textStyles = new int[14];
	/**
	 * Offsets use the same 14-slot layout as textStyles, while the normal and highlighted
	 * background arrays are indexed by the state index itself.
	 */
	private Padding[] offsets = new Padding[14];
	private Picture[] normalBackgrounds = new Picture[6];
	private Picture[] highlightedBackgrounds = new Picture[6];
	private Picture[] disabledBackgrounds = new Picture[2];
	
	/**
	 * Layout values copied from the style: margins around the content, a floor for the preferred
	 * size, the gap between image and text, the click sound, the text renderer and the image/text
	 * arrangement.
	 */
	private Insets margins;
	private Dimension minimumSize;
	private Indent spacing;
	private Sound2 controller;
	private TextLayout textRenderer;
	private TextPlacement alignment;
	
	/**
	 * Sets the underlying model for this button graphics.
	 */
	@Override
	public void setContent(Surface source) {
		// Throws ClassCastException if the surface is not a ToggleButton2.
		setModel((ToggleButton2)source);
	}
	
	/**
	 * Creates a new button graphics object from a particular style.
	 */
	public AlignedTextCell(ToggleButtonStyle style) {
		
		// reset style data
		margins = style.padding;
		minimumSize = style.minimum;
		spacing = style.gapping;
		controller = style.background;
		textRenderer = style.font;
		alignment = style.align;
		
		// Pair k (slots 2k and 2k+1) must describe the same look as background slot k below; for
		// example pair 4 (slots 8 and 9) matches toggledRolloverView and toggledRolloverFocusView.
		textStyles[0] = style.normalColor;
		textStyles[1] = style.normalFocusColor;
		textStyles[2] = style.rolloverColor;
		textStyles[3] = style.rolloverFocusColor;
		textStyles[4] = style.pressedColor;
		textStyles[5] = style.pressedFocusColor;
		textStyles[6] = style.toggledNormalColor;
		textStyles[7] = style.toggledNormalFocusColor;
		textStyles[8] = style.toggledRolloverColor;
		textStyles[9] = style.toggledRolloverFocusColor;
		textStyles[10] = style.toggledPressedColor;
		textStyles[11] = style.toggledPressedFocusColor;
		textStyles[12] = style.disabledColor;
		textStyles[13] = style.toggledDisabledColor;
		
		offsets[0] = style.normalOffset;
		offsets[1] = style.normalFocusOffset;
		offsets[2] = style.rolloverOffset;
		offsets[3] = style.rolloverFocusOffset;
		offsets[4] = style.pressedOffset;
		offsets[5] = style.pressedFocusOffset;
		offsets[6] = style.toggledNormalOffset;
		offsets[7] = style.toggledNormalFocusOffset;
		offsets[8] = style.toggledRolloverOffset;
		offsets[9] = style.toggledRolloverFocusOffset;
		offsets[10] = style.toggledPressedOffset;
		offsets[11] = style.toggledPressedFocusOffset;
		offsets[12] = style.disabledOffset;
		offsets[13] = style.toggledDisabledOffset;
		
		// Slots 0 to 2 hold the unselected looks and slots 3 to 5 the toggled ones, matching
		// paint, which adds the count of ButtonState4 values to the index when the button is
		// selected.
		normalBackgrounds[0] = style.normalView;
		normalBackgrounds[1] = style.rolloverView;
		normalBackgrounds[2] = style.pressedView;
		normalBackgrounds[3] = style.toggledNormalView;
		normalBackgrounds[4] = style.toggledRolloverView;
		normalBackgrounds[5] = style.toggledPressedView;
		
		highlightedBackgrounds[0] = style.normalFocusView;
		highlightedBackgrounds[1] = style.rolloverFocusView;
		highlightedBackgrounds[2] = style.pressedFocusView;
		highlightedBackgrounds[3] = style.toggledNormalFocusView;
		highlightedBackgrounds[4] = style.toggledRolloverFocusView;
		highlightedBackgrounds[5] = style.toggledPressedFocusView;
		
		// Slot 0 is drawn when the button is disabled and unselected, slot 1 when it is disabled
		// and selected.
		disabledBackgrounds[0] = style.disabledView;
		disabledBackgrounds[1] = style.toggledDisabledView;
	}
	
	/**
	 * Creates a new button graphics object from a particular style.
	 */
	public AlignedTextCell(ViewSpecParser parser) {
		// Throws ClassCastException if the parser holds something other than a ToggleButtonStyle
		// under KEY.
		this((ToggleButtonStyle)parser.get(KEY));
	}
	
	/**
	 * Sets the underlying model for this button graphics.
	 */
	public void setModel(ToggleButton2 model) {
		this.model = model;
	}
	
	@Override
	public void onClicked() {
		// Plays the Sound2 taken from the style's background field on each click.
		controller.play();
	}

	@Override
	public int getPreferredWidth() {
		int width = normalBackgrounds[0].getWidth2();
		
		// Sizing uses only the unselected normal image, so images for other states never enlarge
		// the cell.
		Picture image = model.getImage(false, ButtonState4.NORMAL);
		CharSequence text = model.getText();
		
		// the size is the width of one picture (cannot be smaller)
		if ((image != null) && (text != null)) {
			// Side-by-side arrangements add the image, gap and text widths; stacked ones (TEXT_B,
			// TEXT_T) take the wider of image and text. For example, margins of 4 and 4, an image
			// 16 wide, a gap of 2 and text 50 wide give 76 side by side and 4 + 50 + 4 = 58
			// stacked; against a 64-pixel background the results are 76 and 64.
			switch (alignment) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					int textL = margins.getLeft() + image.getWidth2() + spacing.getValue() + textRenderer.getTextWidth(text) + margins.getRight();
					if (textL > width) width = textL;
					break;
				case TEXT_B:
				case TEXT_T:
					int imageWidth = image.getWidth2();
					int textWidth = textRenderer.getTextWidth(text);
					int textC = margins.getLeft() + (imageWidth > textWidth ? imageWidth : textWidth) + margins.getRight();
					if (textC > width) width = textC;
					break;
				// An unknown arrangement is logged and leaves the width at the background's width.
				default:
					Log2.error("Alignment not implemented: " + alignment);
					break;
			}
		} else if (image != null) {
			int imageW = margins.getLeft() + image.getWidth2() + margins.getRight();
			width = imageW > width ? imageW : width;
		} else if (text != null) {
			int textW = margins.getLeft() + textRenderer.getTextWidth(text) + margins.getRight();
			if (textW > width) width = textW;
		}
		
		// The style minimum wins if it is larger, so with the 76 above and a minimum of 80 the
		// result is 80.
		return (minimumSize.getWidth() > width ? minimumSize.getWidth() : width);
	}

	@Override
	public int getColumnWidth(int column) {
		// Every column gets the same width because the cell is one unit.
		return getPreferredWidth();
	}
	
	/**
	 * Mirrors getPreferredWidth on the vertical axis: side-by-side arrangements take the taller of
	 * image and text, stacked ones add the image, gap and text heights, and the first normal
	 * background and the style minimum act as floors.
	 */
	@Override
	public int getPreferredHeight() {
		int height = normalBackgrounds[0].getHeight2();
		
		Picture image = model.getImage(false, ButtonState4.NORMAL);
		CharSequence text = model.getText();
		
		// the size is the height of one picture (cannot be smaller)
		if ((image != null) && (text != null)) {
			switch (alignment) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					int imageHeight = image.getHeight2();
					int textHeight = textRenderer.getTextHeight(text);
					int textL = margins.getTop() + (imageHeight > textHeight ? imageHeight : textHeight) + margins.getBottom();
					if (textL > height) height = textL;
					break;
				case TEXT_B:
				case TEXT_T:
					int textC = margins.getTop() + image.getHeight2() + spacing.getValue() + textRenderer.getTextHeight(text) + margins.getBottom();
					if (textC > height) height = textC;
					break;
				default:
					Log2.error("Alignment not implemented: " + alignment);
					break;
			}
		} else if (image != null) {
			int imageH = margins.getTop() + image.getHeight2() + margins.getBottom();
			height = imageH > height ? imageH : height;
		} else if (text != null) {
			int textH = margins.getTop() + textRenderer.getTextHeight(text) + margins.getBottom();
			if (textH > height) height = textH;
		}
		
		return (minimumSize.getHeight() > height ? minimumSize.getHeight() : height);
	}

	@Override
	public int getRowHeight(int row) {
		// Every row gets the same height, for the same reason as getColumnWidth.
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		// Coordinates are relative to the cell and the test is half-open, so an x equal to the
		// model width falls outside.
		return (x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight());
	}
	
	/**
	 * Draws one frame in three steps: the background for the current look, then the choice of
	 * image, then the image and text placed inside the margin box and shifted by that look's
	 * offset.
	 */
	@Override
	public void paint(TimedMedia time) {
		// check state changes
		if (model.getState() != state) {
			// new button state
			state = model.getState();
			
			// start animation
			animationStart = time.getSeconds();
		}
		if (model.isSelected() != selected) {
			// we have selection
			selected = model.isSelected();

			// start animation
			animationStart = time.getSeconds();
		}
		if (model.getEnabledState() != enabledState) {
			// new enabled state
			enabledState = model.getEnabledState();

			// start animation
			animationStart = time.getSeconds();
		}

		// find correct state index
		int index = state.ordinal();
		// Selection moves the index past all ButtonState4 values into the toggled slots. If
		// ButtonState4 had three values, a selected button whose state has ordinal 1 would get
		// index 4, drawing normalBackgrounds[4] with textStyles[8], or highlightedBackgrounds[4]
		// with textStyles[9] when focused. The index must stay below six to fit the background
		// arrays.
		if (selected) {
			index += ButtonState4.getValues().length; 
		}

		int width = model.getWidth();
		int height = model.getHeight();
		
		// Seconds since the last recorded change; every picture drawn below receives this value,
		// so its animation restarts on each change.
		double animation = time.getSeconds() - animationStart;
		
		// draw background
		int offsetX;
		// Colour and offset come from the slot that matches the background chosen below, so all
		// three describe the same look.
		int offsetY;
		int color;
		if (enabledState != ButtonState.DISABLED) {
			// The highlighted look is used when the model holds its root window's focus or its
			// enabled state is ENABLED_HIGHLIGHTED; the null check skips the focus test for a
			// model with no root window.
			if ((model.getRootWindow() != null && model.getRootWindow().getFocus() == model) || (model.getEnabledState() == ButtonState.ENABLED_HIGHLIGHTED)) {
				highlightedBackgrounds[index].drawScaledRotated(time, 0, 0, width, height, animation);
				color = textStyles[(index * 2) + 1];
				offsetX = offsets[(index * 2) + 1].getHorizontal();
				offsetY = offsets[(index * 2) + 1].getVertical();
			} else {
				normalBackgrounds[index].drawScaledRotated(time, 0, 0, width, height, animation);
				color = textStyles[index * 2];
				offsetX = offsets[index * 2].getHorizontal();
				offsetY = offsets[index * 2].getVertical();
			}
		} else {
			// disabled (100% independent of state)
			disabledBackgrounds[selected ? 1 : 0].drawScaledRotated(time, 0, 0, width, height, animation);
			color = textStyles[selected ? 13 : 12];
			offsetX = offsets[selected ? 13 : 12].getHorizontal();
			offsetY = offsets[selected ? 13 : 12].getVertical();
		}
		
		// get current image, if any
		Picture image;
		// An enabled button shows the image for its current selection and state; a disabled one
		// shows the model's indicator image, which depends on selection only.
		if (enabledState != ButtonState.DISABLED) {
			image = model.getImage(selected, state);
		} else {
			image = model.getIndicatorImage(selected);
		}
		
		// get current text, if any
		CharSequence text = model.getText();
		
		// Inner box left after the margins; every placement below stays within it, shifted by
		// offsetX and offsetY. For example, a width of 100 with margins of 4 and 4 leaves 92.
		int marginWidth = width - (margins.getLeft() + margins.getRight());
		int marginHeight = height - (margins.getTop() + margins.getBottom());
		
		// draw the image
		if ((image != null) && (text != null)) {
			// Example for TEXT_L_VIEW_L, with a left margin of 4, an image 16 wide, a gap of 2 and
			// a marginWidth of 92: the image goes at x = 4 + offsetX, and the text box starts at
			// 22 + offsetX and is 74 wide. The VIEW_R cases put the image at 4 + 92 - 16 = 80 +
			// offsetX and start the 74-wide text box at 4 + offsetX. Images are centred vertically
			// with integer division, for example (40 - 16) / 2 = 12.
			switch (alignment) {
				case TEXT_L_VIEW_L:
					image.drawRotated(time, offsetX + margins.getLeft(), margins.getTop() + offsetY + ((marginHeight - image.getHeight2()) / 2), animation);
					textRenderer.drawText(time, text, color, Alignment.POPULAR, Alignment.CENTRED, offsetX + margins.getLeft() + image.getWidth2() + spacing.getValue(), offsetY + margins.getTop(), marginWidth - image.getWidth2() - spacing.getValue(), marginHeight);
					break;
				case TEXT_C_VIEW_L:
					image.drawRotated(time, offsetX + margins.getLeft(), margins.getTop() + offsetY + ((marginHeight - image.getHeight2()) / 2), animation);
					textRenderer.drawText(time, text, color, Alignment.CENTRED, Alignment.CENTRED, offsetX + margins.getLeft() + image.getWidth2() + spacing.getValue(), offsetY + margins.getTop(), marginWidth - image.getWidth2() - spacing.getValue(), marginHeight);
					break;
				case TEXT_R_VIEW_L:
					image.drawRotated(time, offsetX + margins.getLeft(), margins.getTop() + offsetY + ((marginHeight - image.getHeight2()) / 2), animation);
					textRenderer.drawText(time, text, color, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, offsetX + margins.getLeft() + image.getWidth2() + spacing.getValue(), offsetY + margins.getTop(), marginWidth - image.getWidth2() - spacing.getValue(), marginHeight);
					break;
				case TEXT_L_VIEW_R:
					image.drawRotated(time, (margins.getLeft() + offsetX + marginWidth) - image.getWidth2(), margins.getTop() + offsetY + ((marginHeight - image.getHeight2()) / 2), animation);
					textRenderer.drawText(time, text, color, Alignment.POPULAR, Alignment.CENTRED, offsetX + margins.getLeft(), offsetY + margins.getTop(), marginWidth - image.getWidth2() - spacing.getValue(), marginHeight);
					break;
				case TEXT_C_VIEW_R:
					image.drawRotated(time, (margins.getLeft() + offsetX + marginWidth) - image.getWidth2(), margins.getTop() + offsetY + ((marginHeight - image.getHeight2()) / 2), animation);
					textRenderer.drawText(time, text, color, Alignment.CENTRED, Alignment.CENTRED, offsetX + margins.getLeft(), offsetY + margins.getTop(), marginWidth - image.getWidth2() - spacing.getValue(), marginHeight);
					break;
				case TEXT_R_VIEW_R:
					image.drawRotated(time, (margins.getLeft() + offsetX + marginWidth) - image.getWidth2(), margins.getTop() + offsetY + ((marginHeight - image.getHeight2()) / 2), animation);
					textRenderer.drawText(time, text, color, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, offsetX + margins.getLeft(), offsetY + margins.getTop(), marginWidth - image.getWidth2() - spacing.getValue(), marginHeight);
					break;
				// Image centred at the top; the text box below it loses the image height and the
				// gap.
				case TEXT_B:
					image.drawRotated(time, margins.getLeft() + offsetX + ((marginWidth - image.getWidth2()) / 2), offsetY + margins.getTop(), animation);
					textRenderer.drawText(time, text, color, Alignment.CENTRED, Alignment.CENTRED, offsetX + margins.getLeft(), offsetY + margins.getTop() + image.getHeight2() + spacing.getValue(), marginWidth, marginHeight - image.getHeight2() - spacing.getValue());
					break;
				// Image centred at the bottom; the text box above it loses the image height and
				// the gap.
				case TEXT_T:
					image.drawRotated(time, margins.getLeft() + offsetX + ((marginWidth - image.getWidth2()) / 2), (margins.getTop() + offsetY + marginHeight) - image.getHeight2(), animation);
					textRenderer.drawText(time, text, color, Alignment.CENTRED, Alignment.CENTRED, offsetX + margins.getLeft(), offsetY + margins.getTop(), marginWidth, (marginHeight - image.getHeight2()) - spacing.getValue());
					break;
				default:
					Log2.error("Alignment not implemented: " + alignment);
					break;
			}
		} else if (image != null) {
			// An image shown without text is centred both ways inside the margin box.
			image.drawRotated(time, margins.getLeft() + offsetX + ((marginWidth - image.getWidth2()) / 2), margins.getTop() + offsetY + ((marginHeight - image.getHeight2()) / 2), animation);
		} else if (text != null) {
			// Text shown without an image fills the whole margin box; the arrangement only decides
			// the text's horizontal alignment, and the image side is ignored.
			switch (alignment) {
				case TEXT_L_VIEW_L:
				case TEXT_L_VIEW_R:
					textRenderer.drawText(time, text, color, Alignment.POPULAR, Alignment.CENTRED, offsetX + margins.getLeft(), offsetY + margins.getTop(), marginWidth, marginHeight);
					break;
				case TEXT_C_VIEW_L:
				case TEXT_C_VIEW_R:
				case TEXT_B:
				case TEXT_T:
					textRenderer.drawText(time, text, color, Alignment.CENTRED, Alignment.CENTRED, offsetX + margins.getLeft(), offsetY + margins.getTop(), marginWidth, marginHeight);
					break;
				case TEXT_R_VIEW_L:
				case TEXT_R_VIEW_R:
					textRenderer.drawText(time, text, color, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, offsetX + margins.getLeft(), offsetY + margins.getTop(), marginWidth, marginHeight);
					break;
				default:
					Log2.error("Alignment not implemented: " + alignment);
					break;
			}
		};
	}
	
	/**
	 * No per-tick work is done here; paint computes the animation time from TimedMedia.
	 */
	@Override
	public void tick(TimedMedia time) {
		// nothing...
	}

}
