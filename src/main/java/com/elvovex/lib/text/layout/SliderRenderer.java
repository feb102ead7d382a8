/*
 * Draws a slider from a DraggableSlider model, using pictures, paddings, a font and colors copied
 * from a SliderStyle. It draws a track, a filled overlay up to the knob, a knob picture chosen by
 * the model's state, and a value label centred above the knob. Preferred sizes are the style's
 * minimum, capped by its maximum. paint turns the value into text only when the value changes. A
 * model must be set through setModel or setContent before contains or paint is called.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.DraggableSlider;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.event.listener.Pedal;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;

public class SliderRenderer implements Pedal {

	/** The style name of the type. */
	public static final TextMetrics type = new TextMetrics();
	
	private String text = null;
	/**
	 * No int value equals Long.MIN_VALUE, so the first paint always builds the text.
	 */
	private long lastValue = Long.MIN_VALUE;
	
	@Override
	public void setContent(Surface model) {
		setModel((DraggableSlider)model);
	}

	@Override
	public int getContentOffset() {
		// Left padding plus half the knob width is the knob centre at the minimum value, the same
		// x that paint computes when the ratio is 0.
		return padding.getLeft() + sliderKnob.getWidth2()/2;
	}
	
	public SliderRenderer(SliderStyle style) {
		this.padding = style.padding;
		this.minimum = style.minimum;
		this.maximum = style.maximum;
		this.slider = style.slider;
		this.sliderOver = style.sliderOver;
		this.sliderKnob = style.sliderKnob;
		this.sliderKnobRollover = style.sliderKnobRollover;
		this.sliderKnobPressed = style.sliderKnobPressed;
		this.sliderKnobDisabled = style.sliderKnobDisabled;
		this.sliderInfo = style.sliderInfo;
		this.sliderInfoPadding = style.sliderInfoPadding;
		this.sliderInfoGapping = style.sliderInfoGapping;
		this.sliderInfoFont = style.sliderInfoFont;
		this.sliderInfoColor = style.sliderInfoColor;
		this.sliderInfoColorRollover = style.sliderInfoColorRollover;
		this.sliderInfoColorPressed = style.sliderInfoColorPressed;
		this.sliderInfoColorDisabled = style.sliderInfoColorDisabled;
	}
	
	public SliderRenderer(ViewSpecParser parser) {
		// Throws ClassCastException if the parser holds anything other than a SliderStyle under
		// this type key.
		this((SliderStyle)parser.get(type));
	}
	
	/**
	 * Set only through setModel; paint and contains read its size, state and values.
	 */
	private DraggableSlider model;
	private Insets padding;
	private Dimension minimum;
	private SizeLimit maximum;
	private Picture slider;
	private Picture sliderOver;
	private Picture sliderKnob;
	private Picture sliderKnobRollover;
	private Picture sliderKnobPressed;
	private Picture sliderKnobDisabled;
	private Picture sliderInfo;
	private Insets sliderInfoPadding;
	private Indent sliderInfoGapping;
	private TextLayout sliderInfoFont;
	private int sliderInfoColor;
	private int sliderInfoColorRollover;
	private int sliderInfoColorPressed;
	private int sliderInfoColorDisabled;
	
	public void setModel(DraggableSlider model) {
		this.model = model;
	}
	
	@Override
	public int getPreferredWidth() {
		// Uses the minimum width but never more than the maximum width; for example, minimum 200
		// and maximum 150 give 150.
		int value = minimum.getWidth();
		if (value > maximum.getWidth()) value = maximum.getWidth();
		return value;
	}
	
	@Override
	public int getColumnWidth(int h) {
		// The given height is ignored, so the column width is always the preferred width.
		return getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
		int value = minimum.getHeight();
		if (value > maximum.getHeight()) value = maximum.getHeight();
		return value;
	}
	
	@Override
	public int getRowHeight(int w) {
		return getPreferredHeight();
	}
	
	@Override
	public boolean contains(int x, int y) {
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void paint(TimedMedia g) {
		// slider track bounds
		int sliderPadX = padding.getLeft();
		// Track top is the top padding, plus the label picture, plus the gap, plus a third of the
		// height left after those and the knob. For example, height 60, top 2, label 16, gap 4 and
		// knob 20 give 2+16+4+(60-16-4-20)/3 = 28.
		int sliderPadY = padding.getTop() + sliderInfo.getHeight2() + sliderInfoGapping.getValue() + (model.getHeight() - sliderInfo.getHeight2() - sliderInfoGapping.getValue() - sliderKnob.getHeight2()) / 3;
		int sliderPadWidth = model.getWidth() - padding.getLeft() - padding.getRight();
		// set colors
		Picture sliderImage;
		int sliderInfoColor;
		// Disabled overrides the interaction state. Otherwise NORMAL, ROLLOVER or PRESSED picks
		// the knob picture and text color, and any other state throws.
		if (model.getEnabledState() != ButtonState.DISABLED) {
			switch (model.getState()) {
				case NORMAL:
					sliderImage = this.sliderKnob;
					sliderInfoColor = this.sliderInfoColor;
					break;
				case ROLLOVER:
					sliderImage = this.sliderKnobRollover;
					sliderInfoColor = this.sliderInfoColorRollover;
					break;
				case PRESSED:
					sliderImage = this.sliderKnobPressed;
					sliderInfoColor = this.sliderInfoColorPressed;
					break;
				default:
					throw new RuntimeException("Status not implemented: " + model.getState());
			}
		} else {
			sliderImage = this.sliderKnobDisabled;
			sliderInfoColor = this.sliderInfoColorDisabled;
		}
		// slider values
		int value = model.getValue();
		int minimum = model.getMinValue();
		int maximum = model.getMaxValue();
		// ratio
		float ratio;
		// Equal bounds would give a zero divisor, so the ratio is fixed at 0 and the knob stays at
		// the left end.
		if (minimum != maximum) {
			ratio = (float)(value - minimum) / (maximum - minimum);
		} else {
			ratio = 0;
		}
		// Knob centre x. The knob travels the track width minus one knob width, so it never leaves
		// the track. For example, padX 4, knob 20, track 200 and ratio 0.5 give
		// 4+10+round(0.5*180) = 104.
		int sliderValuePos = sliderPadX + sliderKnob.getWidth2()/2 + MathUtil.roundHalfUp(ratio * (sliderPadWidth - sliderKnob.getWidth2()));
		
		// value image / text
		if (lastValue != value) {
			// The text string is rebuilt only when the value differs from the last paint.
			lastValue = value;
			text = String.valueOf(value);
		}
		int sliderInfoWidth = sliderInfoFont.getTextWidth(text) + sliderInfoPadding.getLeft() + sliderInfoPadding.getRight();
		// The label is at least as wide as its background picture, even for short text.
		if (sliderInfoWidth < sliderInfo.getWidth2()) sliderInfoWidth = sliderInfo.getWidth2();
		
		// Centres the label on the knob centre, so it may extend past the track at either end.
		int sliderInfoPosX = sliderValuePos - sliderInfoWidth/2;
		// The label's bottom sits one gap above the track top.
		int sliderInfoPosY = sliderPadY - sliderInfo.getHeight2() - sliderInfoGapping.getValue();
		// paint slider parts
		slider.drawScaledRotated(g, sliderPadX, sliderPadY, sliderPadWidth, slider.getHeight2(), g.getSeconds());
		// Drawn in order track, overlay, knob, then label, so each covers the one before. The
		// overlay runs from the track's left edge to the knob's right edge.
		sliderOver.drawScaledRotated(g, sliderPadX, sliderPadY, sliderKnob.getWidth2()/2 + (sliderValuePos - sliderPadX), slider.getHeight2(), g.getSeconds());
		sliderImage.drawScaledRotated(g, sliderValuePos - sliderKnob.getWidth2()/2, sliderPadY, sliderKnob.getWidth2(), sliderKnob.getHeight2(), g.getSeconds());
		// and text with a cover image
		sliderInfo.drawScaledRotated(g, sliderInfoPosX, sliderInfoPosY, sliderInfoWidth, sliderInfo.getHeight2(), g.getSeconds());
		// and value text
		sliderInfoFont.drawText(g, text, sliderInfoColor, Alignment.CENTRED, Alignment.POPULAR, sliderInfoPosX, sliderInfoPosY + sliderInfoPadding.getTop(), sliderInfoWidth, sliderInfoFont.getWidth());
	}

	@Override
	public void tick(TimedMedia g) {
	}
	
}
