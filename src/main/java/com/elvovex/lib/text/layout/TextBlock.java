/*
 * Copies a PopupStyle's option, scroll and button settings into fields and state-indexed arrays,
 * then measures and paints a closed drop-down button from the selected item of a DropDownList
 * model. setModel or setContent must run before any measuring, contains or paint, since all of
 * them read the model. Each size is the largest of the normal frame picture, padding plus content,
 * and the style minimum. paint records when the model's state or enabled state changes and passes
 * the seconds since then to every draw call. The part factories each hand this block to a new part
 * object.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.MenuState;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.event.listener.Card;
import com.elvovex.lib.ui.event.listener.Cable;
import com.elvovex.lib.ui.event.listener.Chip;
import com.elvovex.lib.ui.event.listener.Deck;
import com.elvovex.lib.ui.event.listener.Pin;
import com.elvovex.lib.ui.event.listener.Wire;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;

/**
 * A styleable text block. 
 */
public class TextBlock implements Deck {
	
	/**
	 * Used as the key passed to parser.get by the parser-based constructor.
	 */
	public static final TextMetrics EMPTY = new TextMetrics();
	
	/**
	 * Last state and enabled state seen by paint, and the media time of the latest change to
	 * either. They start as null, so the first paint adopts the model's states and time.
	 */
	private MenuState stateKind;
	private ButtonState mode;
	private double stateTime;
	
	/**
	 * Read by every measure, contains and paint call, so it must be set before any of them.
	 */
	DropDownList model;

	// items drawing
	Picture[] iconFonts = new Picture[3];
	/**
	 * Option font colors, in the order normal, normal focus, rollover, rollover focus, pressed,
	 * pressed focus, disabled.
	 */
	int[] paddings = new int[7];
	/**
	 * Option offsets, in the same seven-slot order as the colors.
	 */
	Padding[] fonts = new Padding[7];
	/**
	 * Unfocused option views for normal, rollover and pressed; textFonts holds the focused views
	 * in the same order.
	 */
	Picture[] labelFonts = new Picture[3];
	Picture[] textFonts = new Picture[3];
	
	// button drawing
	private int[] widths = new int[9];
	/**
	 * Button offsets, indexed like the colors in widths: slot 2k is state k unfocused and 2k+1 its
	 * focused form, for normal, rollover, pressed and active, and slot 8 is disabled. paint
	 * reaches them through ordinal * 2 and ordinal * 2 + 1, so the state ordinal must stay between
	 * 0 and 3.
	 */
	private Padding[] textPainters = new Padding[9];
	/**
	 * Unfocused button views for normal, rollover, pressed and active, indexed directly by the
	 * state ordinal; hoverFrames holds the focused views.
	 */
	private Picture[] normalFrames = new Picture [4];
	private Picture[] hoverFrames = new Picture[4];
	
	// items style
	AnimationFactory renderer;
	Orientation font;
	Insets margin;
	Picture headIcon;
	Tickable shape;
	boolean wrapping;
	Picture bodyIcon;
	Insets linkPadding;
	Dimension minimum;
	Indent bounds;
	Sound2 events;
	TextLayout textPainter;
	TextPlacement alignment;
	Picture hoverIcon;
	
	// button style
	private Insets padding;
	private Dimension minimumSize;
	private Indent spacing;
	private Sound2 timer;
	private TextLayout textRender;
	/**
	 * Chooses how icon and text share the button. Measuring and paint throw a RuntimeException for
	 * TEXT_T, TEXT_B and any case they do not list.
	 */
	TextPlacement textAlign;
	private Picture bulletIcon;
	
	/**
	 * Any Surface that is not a DropDownList makes the cast throw ClassCastException.
	 */
	public void setContent(Surface content_) {
		DropDownList gold;
		gold = (DropDownList) content_;
		setModel(gold);
	}
	
	public TextBlock(PopupStyle sprayer) {
		
		// Item and scroll settings come first, then the button settings further down.
		renderer = sprayer.transition;
		font = sprayer.popupOrientation;
		margin = sprayer.padding;
		headIcon = sprayer.view;
		shape = sprayer.scrollStyle;
		wrapping = sprayer.scrollHideable;
		bodyIcon = sprayer.scrollView;
		iconFonts[0] = sprayer.scrollSliderStart;
		iconFonts[1] = sprayer.scrollSliderMiddle;
		iconFonts[2] = sprayer.scrollSliderEnd;
		linkPadding = sprayer.optionPadding;
		minimum = sprayer.optionMinimum;
		bounds = sprayer.optionGapping;
		events = sprayer.optionLayout;
		textPainter = sprayer.optionFont;
		alignment = sprayer.optionAlign;
		paddings[0] = sprayer.optionFontColorNormal;
		paddings[1] = sprayer.optionFontColorNormalFocus;
		paddings[2] = sprayer.optionFontColorRollover;
		paddings[3] = sprayer.optionFontColorRolloverFocus;
		paddings[4] = sprayer.optionFontColorPressed;
		paddings[5] = sprayer.optionFontColorPressedFocus;
		paddings[6] = sprayer.optionFontColorDisabled;
		fonts[0] = sprayer.optionOffsetNormal;
		fonts[1] = sprayer.optionOffsetNormalFocus;
		fonts[2] = sprayer.optionOffsetRollover;
		fonts[3] = sprayer.optionOffsetRolloverFocus;
		fonts[4] = sprayer.optionOffsetPressed;
		fonts[5] = sprayer.optionOffsetPressedFocus;
		fonts[6] = sprayer.optionOffsetDisabled;
		labelFonts[0] = sprayer.optionViewNormal;
		labelFonts[1] = sprayer.optionViewRollover;
		labelFonts[2] = sprayer.optionViewPressed;
		textFonts[0] = sprayer.optionViewNormalFocus;
		textFonts[1] = sprayer.optionViewRolloverFocus;
		textFonts[2] = sprayer.optionViewPressedFocus;
		hoverIcon = sprayer.optionViewDisabled;
		
		padding = sprayer.buttonPadding;
		minimumSize = sprayer.buttonMinimum;
		spacing = sprayer.buttonGapping;
		timer = sprayer.buttonLayout;
		textRender = sprayer.buttonFont;
		textAlign = sprayer.buttonAlign;
		// Button colors run normal, rollover, pressed and active, each unfocused then focused,
		// with disabled at slot 8.
		widths[0] = sprayer.buttonFontColorNormal;
		widths[1] = sprayer.buttonFontColorNormalFocus;
		widths[2] = sprayer.buttonFontColorRollover;
		widths[3] = sprayer.buttonFontColorRolloverFocus;
		widths[4] = sprayer.buttonFontColorPressed;
		widths[5] = sprayer.buttonFontColorPressedFocus;
		widths[6] = sprayer.buttonFontColorActive;
		widths[7] = sprayer.buttonFontColorActiveFocus;
		widths[8] = sprayer.buttonFontColorDisabled;
		textPainters[0] = sprayer.buttonOffsetNormal;
		textPainters[1] = sprayer.buttonOffsetNormalFocus;
		textPainters[2] = sprayer.buttonOffsetRollover;
		textPainters[3] = sprayer.buttonOffsetRolloverFocus;
		textPainters[4] = sprayer.buttonOffsetPressed;
		textPainters[5] = sprayer.buttonOffsetPressedFocus;
		textPainters[6] = sprayer.buttonOffsetActive;
		textPainters[7] = sprayer.buttonOffsetActiveFocus;
		textPainters[8] = sprayer.buttonOffsetDisabled;
		normalFrames[0] = sprayer.buttonViewNormal;
		normalFrames[1] = sprayer.buttonViewRollover;
		normalFrames[2] = sprayer.buttonViewPressed;
		normalFrames[3] = sprayer.buttonViewActive;
		hoverFrames[0] = sprayer.buttonViewNormalFocus;
		hoverFrames[1] = sprayer.buttonViewRolloverFocus;
		hoverFrames[2] = sprayer.buttonViewPressedFocus;
		hoverFrames[3] = sprayer.buttonViewActiveFocus;
		bulletIcon = sprayer.buttonViewDisabled;
		
	}
	
	/**
	 * Passes EMPTY to parser.get and casts the result; a result that is not a PopupStyle throws
	 * ClassCastException.
	 */
	public TextBlock (ViewSpecParser parser) {
		this ((PopupStyle) parser.get(EMPTY));
	}
	
	public void setModel(DropDownList model) {
		this.model = model;
	}
	
	@Override
	public void clearState() {
		// Plays the Sound2 taken from the style's buttonLayout.
		timer.play();
	}
	
	@Override
	public Chip getItemStyle() {
		// Each factory call creates a new part and passes this block to it.
		return new TextLabelRenderer(this);
	}
	
	@Override
	public Card getPeerStyle() {
		return new NullTextPart(this);
	}
	
	@Override
	public Cable getBorderStyle() {
		return new ScrollBarRenderer(this);
	}
	
	@Override
	public Pin getContentStyle() {
		return new BubblePlacer(this);
	}
	
	@Override
	public Wire getPopupStyle() {
		return new PlainLayer(this);
	}
	
	@Override
	public int getPreferredWidth() {
		
		// The normal frame's width is the floor before the content is measured.
		int width = normalFrames[0].getWidth2();
		Picture icon = model.getItemImage(model.getSelectedIndex());
		CharSequence text = model.getItemText(model.getSelectedIndex());
		// With no text for the selected item, the model's title is measured instead.
		if (text == null) {
			text = model.getTitle();
		}
		
		if ((icon != null) && (text != null)) {
			switch (textAlign) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					// Example: padding 4 and 4, icon 16, spacing 3 and text 40 give 67, which
					// replaces a frame width of 50.
					int contentWidth = padding.getLeft() + icon.getWidth2() + spacing.getValue() + textRender.getTextWidth(text) + padding.getRight();
					width = contentWidth > width ? contentWidth : width;
					break;
				case TEXT_T:
				case TEXT_B:
				default: throw new RuntimeException("Alignment not implemented: " + textAlign);				
			}
			
		} else if (icon != null) {
			int contentWidth = padding.getLeft() + icon.getWidth2() + padding.getRight();
			width = contentWidth > width ? contentWidth : width;

		} else if (text != null) {
			// use text only
			int contentWidth = padding.getLeft() + textRender.getTextWidth(text) + padding.getRight();
			width = contentWidth > width ? contentWidth : width;

		} else {
			// no content
			int contentWidth = padding.getLeft() + textRender.getTextWidth(" ") + padding.getRight();
			width = contentWidth > width ? contentWidth : width;
		
		}
		
		// Example: a minimum width of 80 wins over 67.
		return minimumSize.getWidth() > width ? minimumSize.getWidth() : width;
		
	}

	@Override
	public int getColumnWidth(int column) {
		// The column is ignored, so every column reports the full preferred width.
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		
		int height = normalFrames[0].getHeight2();
		Picture icon = model.getItemImage(model.getSelectedIndex());
		CharSequence text = model.getItemText(model.getSelectedIndex());
		if (text == null) {
			text = model.getTitle();
		}
		
		if ((icon != null) && (text != null)) {
			switch (textAlign) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					// Icon and text sit side by side, so the taller of the two sets the height.
					// Example: icon 20, text 14 and padding 2 and 2 give 24.
					int centerHeight = icon.getHeight2() > textRender.getTextHeight(text) ? icon.getHeight2() : textRender.getTextHeight(text);
					int contentHeight = padding.getTop() + centerHeight + padding.getBottom();
					height = contentHeight > height ? contentHeight : height;
					break;
				case TEXT_T:
				case TEXT_B:
				default: throw new RuntimeException("Alignment not implemented: " + textAlign);				
			}
			
		} else if (icon != null) {
			int contentHeight = padding.getTop() + icon.getHeight2() + padding.getBottom();
			height = contentHeight > height ? contentHeight : height;
		
		} else if (text != null) {
			// use text only
			int contentHeight = padding.getTop() + textRender.getTextHeight(text) + padding.getBottom();
			height = contentHeight > height ? contentHeight : height;
			
		} else {
			// no content!
			int contentHeight = padding.getTop() + textRender.getTextHeight(" ") + padding.getBottom();
			height = contentHeight > height ? contentHeight : height;
		
		}
		
		return minimumSize.getHeight() > height ? minimumSize.getHeight() : height;
		
	}
	
	@Override
	public int getRowHeight(int row) {
		// The row is ignored, so every row reports the full preferred height.
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		// Coordinates are relative to the block's top-left corner. The range is half-open, so x
		// equal to the width lies outside.
		return (x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight()); 
	}
	
	@Override
	public void tick(TimedMedia media) {
	}
	
	@Override
	public void paint(TimedMedia media) {
		
		// Either change restarts the elapsed time given to the pictures.
		if (model.getState() != stateKind) {
			stateKind = model.getState();
			stateTime = media.getSeconds();
		}
		if (model.getEnabledState() != mode) {
			mode = model.getEnabledState();
			stateTime = media.getSeconds();
		}
		int ordinal = stateKind.ordinal();
		int width = model.getWidth();
		int height = model.getHeight();
		
		double elapsed = media.getSeconds() - stateTime;
		int scrollWidth;
		int fontWidth;
		int fontHeight;
		// The focused picture and the odd slots apply when the button is not disabled and is
		// either selected or ENABLED_HIGHLIGHTED. Example: pressed, ordinal 2, uses slot 5.
		if ((mode != ButtonState.DISABLED) && (model.isSelected() || (model.getEnabledState() == ButtonState.ENABLED_HIGHLIGHTED))) {
			hoverFrames[ordinal].drawScaledRotated(media, 0, 0, width, height, elapsed);
			scrollWidth = widths[ordinal * 2 + 1];
			fontWidth = textPainters[ordinal * 2 + 1].getHorizontal();
			fontHeight = textPainters[ordinal * 2 + 1].getVertical();
		} else if (mode != ButtonState.DISABLED) {
			normalFrames[ordinal].drawScaledRotated(media, 0, 0, width, height, elapsed);
			scrollWidth = widths[ordinal * 2];
			fontWidth = textPainters[ordinal * 2].getHorizontal();
			fontHeight = textPainters[ordinal * 2].getVertical();
		} else {
			// A disabled button ignores stateKind and always uses bulletIcon and slot 8.
			bulletIcon.drawScaledRotated(media, 0, 0, width, height, elapsed);
			scrollWidth = widths[8];
			fontWidth = textPainters[8].getHorizontal();
			fontHeight = textPainters[8].getVertical();
		}
		
		Picture icon;
		// The item image is used only when the button is not disabled and the model has at least
		// one item; otherwise the hover image is used.
		if ((mode != ButtonState.DISABLED) && (model.getItemCount() >= 1)) {
			icon = model.getItemImage(model.getSelectedIndex());
		} else {
			icon = model.getItemHoverImage(model.getSelectedIndex());
		}
		CharSequence text = model.getItemText(model.getSelectedIndex());
		if (text == null) {
			text = model.getTitle();
		}

		// Inner box after padding. Example: width 100 with padding 4 and 4 leaves 92.
		int asyncVertical = width - (padding.getLeft() + padding.getRight());
		int elasticSpacing = height - (padding.getTop() + padding.getBottom());
		
		if ((icon != null) && (text != null)) {
			switch (textAlign) {
				case TEXT_L_VIEW_L:
					// The icon sits at the left, centred vertically by (inner height - icon
					// height) / 2, so 30 and 16 give 7. The text starts after the icon and
					// spacing, and its width shrinks by the same amount. The offsets shift the
					// icon and the text together.
					icon.drawRotated(media, fontWidth + padding.getLeft(), fontHeight + padding.getTop() + ((elasticSpacing - icon.getHeight2()) / 2), elapsed);
					textRender.drawText(media, text, scrollWidth, Alignment.POPULAR, Alignment.CENTRED,
							fontWidth + padding.getLeft() + icon.getWidth2() + spacing.getValue(), fontHeight + padding.getTop(),
							asyncVertical - icon.getWidth2() - spacing.getValue(), elasticSpacing);
					break;
				case TEXT_C_VIEW_L:
					icon.drawRotated(media, fontWidth + padding.getLeft(), fontHeight + padding.getTop() + ((elasticSpacing - icon.getHeight2()) / 2), elapsed);
					textRender.drawText(media, text, scrollWidth, Alignment.CENTRED, Alignment.CENTRED,
							fontWidth + padding.getLeft() + icon.getWidth2() + spacing.getValue(), fontHeight + padding.getTop(),
							asyncVertical - icon.getWidth2() - spacing.getValue(), elasticSpacing);
					break;
				case TEXT_R_VIEW_L:
					icon.drawRotated(media, fontWidth + padding.getLeft(), fontHeight + padding.getTop() + ((elasticSpacing - icon.getHeight2()) / 2), elapsed);
					textRender.drawText(media, text, scrollWidth, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED,
							fontWidth + padding.getLeft() + icon.getWidth2() + spacing.getValue(), fontHeight + padding.getTop(),
							asyncVertical - icon.getWidth2() - spacing.getValue(), elasticSpacing);
					break;
				case TEXT_L_VIEW_R:
					// The icon is right-aligned in the inner box. The text starts at the left and
					// stops the spacing short of the icon.
					icon.drawRotated(media, fontWidth + padding.getLeft() + asyncVertical - icon.getWidth2(), fontHeight + padding.getTop() + ((elasticSpacing - icon.getHeight2()) / 2), elapsed);
					textRender.drawText(media, text, scrollWidth, Alignment.POPULAR, Alignment.CENTRED,
							fontWidth + padding.getLeft(), fontHeight + padding.getTop(),
							asyncVertical - icon.getWidth2() - spacing.getValue(), elasticSpacing);
					break;
				case TEXT_C_VIEW_R:
					icon.drawRotated(media, fontWidth + padding.getLeft() + asyncVertical - icon.getWidth2(), fontHeight + padding.getTop() + ((elasticSpacing - icon.getHeight2()) / 2), elapsed);
					textRender.drawText(media, text, scrollWidth, Alignment.CENTRED, Alignment.CENTRED,
							fontWidth + padding.getLeft(), fontHeight + padding.getTop(),
							asyncVertical - icon.getWidth2() - spacing.getValue(), elasticSpacing);
					break;
				case TEXT_R_VIEW_R:
					icon.drawRotated(media, fontWidth + padding.getLeft() + asyncVertical - icon.getWidth2(), fontHeight + padding.getTop() + ((elasticSpacing - icon.getHeight2()) / 2), elapsed);
					textRender.drawText(media, text, scrollWidth, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED,
							fontWidth + padding.getLeft(), fontHeight + padding.getTop(),
							asyncVertical - icon.getWidth2() - spacing.getValue(), elasticSpacing);
					break;
				case TEXT_T:
				case TEXT_B:
				default: throw new RuntimeException("Alignment not implemented: " + textAlign);				
			}
			
		} else if (icon != null) {
			// With an icon only, it is centred both ways; integer division drops any odd pixel.
			icon.drawRotated(media, fontWidth + padding.getLeft() + ((asyncVertical - icon.getWidth2()) / 2), fontHeight + padding.getTop() + ((elasticSpacing - icon.getHeight2()) / 2), elapsed);
			
		} else if (text != null) {
			// use text only
			switch (textAlign) {
				case TEXT_L_VIEW_L:
				case TEXT_L_VIEW_R:
					textRender.drawText(media, text, scrollWidth, Alignment.POPULAR, Alignment.CENTRED, 
						fontWidth + padding.getLeft(), fontHeight + padding.getTop(), asyncVertical, elasticSpacing);
					break;
				case TEXT_C_VIEW_L:
				case TEXT_C_VIEW_R:
					textRender.drawText(media, text, scrollWidth, Alignment.CENTRED, Alignment.CENTRED, 
						fontWidth + padding.getLeft(), fontHeight + padding.getTop(), asyncVertical, elasticSpacing);
					break;
				case TEXT_R_VIEW_L:
				case TEXT_R_VIEW_R:
					textRender.drawText(media, text, scrollWidth, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, 
						fontWidth + padding.getLeft(), fontHeight + padding.getTop(), asyncVertical, elasticSpacing);
					break;
				default: throw new RuntimeException("Alignment not implemented: " + textAlign);
					
			}
		
		} else {
			// no content to paint!
		}
	
	}
	
}
