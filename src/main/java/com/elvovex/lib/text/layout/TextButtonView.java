/*
 * Draws a button as a picture plus optional text for a push button model, and plays a sound when
 * it fires. The constructor copies a TextButtonStyle into arrays: colours in fontColors, unfocused
 * pictures in normalViews, focused ones in selectedViews and the two disabled ones in
 * disabledViews. Each paint compares the model's push state, fired flag and enabled state with
 * those kept from the last paint, restarts the animation clock on any change, then picks a picture
 * and colour and lays them out by the alignment. Size queries and paint read the model, so
 * setModel or setContent must come first.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.PushButton;
import com.elvovex.lib.text.editor.field.PushState;
import com.elvovex.lib.ui.event.listener.Latch;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.TextPlacement;

/**
 * A text button displaying a text. It has its own coordinate system with the top left corner at 0, 0.
 * 
 * @see TextButtonStyle
 */
public class TextButtonView implements Latch {

	public static final TextMetrics typeKey = new TextMetrics();
	
	// *** instance data ***
	
	private PushButton model;
	
	/**
	 * Last push state, fired flag and enabled state seen by paint; they start unset, and comparing
	 * them with the model on each paint tells when to reset changeTime.
	 */
	private PushState state;
	private boolean selected;
	private ButtonState mode;
	/**
	 * Media time of the latest change of those three values; pictures are drawn with the seconds
	 * since then, so a change at 10.0 painted at 10.25 gives 0.25.
	 */
	private double changeTime;
	
	private int[] fontColors = new int[14]; // 2 per state + 2 disabled
	/**
	 * normalViews holds normal, rollover and pressed, then their selected forms; selectedViews
	 * holds the focused picture for each of those six in the same order.
	 */
	private Picture[] normalViews = new Picture[6];
	private Picture[] selectedViews = new Picture[6];
	/**
	 * Index 0 is used when the button is not fired, 1 when it is.
	 */
	private Picture[] disabledViews = new Picture[2]; // x SELECTED & NOT
	private Indent gapping;
	private Sound2 resource;
	private TextLayout font;
	private TextPlacement alignment;

	// *** constructors ***

	@Override
	public void setContent(Surface widget) {
		this.setModel((PushButton)widget);
	}
	
	public TextButtonView(TextButtonStyle style) {
		this.gapping = style.gapping;
		this.resource = style.resource;
		this.font = style.font;
		this.alignment = style.alignment;
		
		// fonts
		this.fontColors[0] = style.fontColorNormal; 
		this.fontColors[1] = style.fontColorNormalFocused; 
		this.fontColors[2] = style.fontColorRollover; 
		this.fontColors[3] = style.fontColorRolloverFocused; 
		this.fontColors[4] = style.fontColorPressed; 
		this.fontColors[5] = style.fontColorPressedFocused; 
		this.fontColors[6] = style.fontColorSelected; 
		this.fontColors[7] = style.fontColorSelectedFocused; 
		this.fontColors[8] = style.fontColorSelectedRollover; 
		this.fontColors[9] = style.fontColorSelectedRolloverFocused; 
		this.fontColors[10] = style.fontColorSelectedPressed; 
		this.fontColors[11] = style.fontColorSelectedPressedFocused; 
		this.fontColors[12] = style.fontColorDisabled; 
		this.fontColors[13] = style.fontColorSelectedDisabled;
		
		this.normalViews[0] = style.normalView; 
		this.normalViews[1] = style.rolloverView; 
		this.normalViews[2] = style.pressedView; 
		this.normalViews[3] = style.selectedView; 
		this.normalViews[4] = style.selectedRolloverView; 
		this.normalViews[5] = style.selectedPressedView;

		this.selectedViews[0] = style.normalFocusedView;
		this.selectedViews[1] = style.rolloverFocusedView;
		this.selectedViews[2] = style.pressedFocusedView;
		this.selectedViews[3] = style.selectedFocusedView;
		this.selectedViews[4] = style.selectedRolloverFocusedView;
		this.selectedViews[5] = style.selectedPressedFocusedView;
		
		this.disabledViews[0] = style.disabledView;
		this.disabledViews[1] = style.selectedDisabledView;
	}

	public TextButtonView(ViewSpecParser parser) {
		// Fetches the style stored under typeKey; the cast fails if a different style type is
		// stored there.
		this((TextButtonStyle)parser.get(typeKey));
	}
	
	// *** object methods ***

	@Override
	public void tick(TimedMedia media) {
	}
	
	public void setModel(PushButton model) {
		this.model = model;
	}

	@Override
	public void fire() {
		this.resource.play();
	}
	
	@Override
	public int getPreferredWidth() {
		int width; 

		CharSequence text = model.getText();
		if (text != null) {
			int gap = gapping.getValue();
			// Width is the first normal picture's width plus the gap plus the text width, e.g. 16
			// + 4 + 60 = 80; with no text the gap is left out and only the picture counts.
			int gapWidth = this.normalViews[0].getWidth2() + gap;
			int textWidth = font.getTextWidth(text);
			
			width = gapWidth + textWidth;
		} else {
			width = this.normalViews[0].getWidth2();
		}

		return width;
	}

	@Override
	public int getColumnWidth(int pos) {
		return this.getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
		int height;

		CharSequence text = model.getText();
		if (text != null) {
			int textHeight = font.getTextHeight(text);
			int viewHeight = this.normalViews[0].getHeight2();
			// Height is the larger of the first normal picture's height and the text height.
			height = (viewHeight > textHeight)? viewHeight : textHeight;
		} else {
			height = this.normalViews[0].getHeight2();
		}
				
		return height;
	}
	
	@Override
	public int getRowHeight(int pos) {
		return this.getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		// Inside means 0 <= x < width and 0 <= y < height of the model, so the right and bottom
		// edges count as outside.
		return (x >= 0) && (y >= 0) && (x < this.model.getWidth()) && (y < this.model.getHeight());
	}
	
	@Override
	public void paint(TimedMedia media) {
		// Each of the three checks updates the kept value and restarts the clock, so the animation
		// starts over whichever of them changed.
		if (this.model.getState() != state) {
			state = this.model.getState();
			changeTime = media.getSeconds();
		}
		if (this.model.isFired() != selected) {
			selected = this.model.isFired(); 
			changeTime = media.getSeconds();
		}
		if (this.model.getEnabledState() != mode) {
			mode = this.model.getEnabledState();
			changeTime = media.getSeconds();
		}
		
		// determine state
		int off = (selected)? PushState.getValues().length : 0;
		int index = state.ordinal() + off; 
		
		double seconds = media.getSeconds() - changeTime;
		int width = this.model.getWidth();
		int height = this.model.getHeight();
		
		Picture view;
		int fontColor;
		if (mode != ButtonState.DISABLED) {
			// Focused pictures are used when the model is selected or highlighted; a disabled
			// button ignores both and picks by the fired flag alone.
			if (this.model.isSelected() || (this.model.getEnabledState() == ButtonState.ENABLED_HIGHLIGHTED)) {
				view = this.selectedViews[index];
				fontColor = this.fontColors[index * 2 + 1];
			} else {
				view = this.normalViews[index];
				fontColor = this.fontColors[index * 2];
			}
		} else {
			view = this.disabledViews[(selected)? 1 : 0];
			fontColor = this.fontColors[(selected)? 13 : 12];
		}

		// text and/or view
		CharSequence text = this.model.getText();
		if (text != null) {
			// with text
			switch(alignment) {
			case TEXT_L_VIEW_L:
				// Picture on the left edge, centred vertically: for height 30 and a 16 high
				// picture y is 7; the text area starts after the picture and gap and fills the
				// rest of the width.
				view.drawRotated(media, 0, (height - view.getHeight2()) / 2, seconds);
				font.drawText(media, text, fontColor, Alignment.POPULAR, Alignment.CENTRED, view.getWidth2() + gapping.getValue(), 0, width - view.getWidth2() - gapping.getValue(), height);
				break;
			case TEXT_C_VIEW_L:
				view.drawRotated(media, 0, (height - view.getHeight2()) / 2, seconds);
				font.drawText(media, text, fontColor, Alignment.CENTRED, Alignment.CENTRED, view.getWidth2() + gapping.getValue(), 0, width - view.getWidth2() - gapping.getValue(), height);
				break;
			case TEXT_R_VIEW_L:
				view.drawRotated(media, 0, (height - view.getHeight2()) / 2, seconds);
				font.drawText(media, text, fontColor, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, view.getWidth2() + gapping.getValue(), 0, width - view.getWidth2() - gapping.getValue(), height);
				break;
			case TEXT_L_VIEW_R:
				// Picture on the right edge; the text area starts at 0 and stops the gap short of
				// the picture.
				view.drawRotated(media, width - view.getWidth2(), (height - view.getHeight2()) / 2, seconds);
				font.drawText(media, text, fontColor, Alignment.POPULAR, Alignment.CENTRED, 0, 0, width - view.getWidth2() - gapping.getValue(), height);
				break;
			case TEXT_C_VIEW_R:
				view.drawRotated(media, width - view.getWidth2(), (height - view.getHeight2()) / 2, seconds);
				font.drawText(media, text, fontColor, Alignment.CENTRED, Alignment.CENTRED, 0, 0, width - view.getWidth2() - gapping.getValue(), height);
				break;
			case TEXT_R_VIEW_R:
				view.drawRotated(media, width - view.getWidth2(), (height - view.getHeight2()) / 2, seconds);
				font.drawText(media, text, fontColor, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, 0, 0, width - view.getWidth2() - gapping.getValue(), height);
				break;
			case TEXT_B:
				// Top and bottom placements, like any unknown value, fail only when a button with
				// text is painted.
				throw new RuntimeException("Alignment not implemented: " + this.alignment);
			case TEXT_T:
				throw new RuntimeException("Alignment not implemented: " + this.alignment);
			default:
				throw new RuntimeException("Alignment not implemented: " + this.alignment);
			}
		} else {
			// standalone view only (center)
			view.drawRotated(media, (width - view.getWidth2()) / 2, (height - view.getHeight2()) / 2, seconds);
		}
	}

}
