/*
 * Holds the style of an option list and paints only its background image, stretched over the whole
 * list. Each size query returns the configured minimum clipped to the maximum and ignores the
 * width or height offered. The constructor copies an OptionStyle into state-indexed tables of
 * colours, offsets and images, plus the option layout settings. Its package-private fields are
 * read by the hooks and spools that receive this view from getToggleHook and getSpool. setModel
 * must run before contains or paint.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.ui.event.listener.Hook;
import com.elvovex.lib.ui.event.listener.Rail;
import com.elvovex.lib.ui.event.listener.Spool;

public class TextLabelView implements Rail {
	
	/**
	 * Key that the ViewSpecParser constructor passes to the parser's get; the result is cast to
	 * OptionStyle.
	 */
	public static final TextMetrics factory = new TextMetrics();
	
	private ItemList model;
	/**
	 * Fourteen colours indexed by state. Normal, radio, pressed, toggled, toggled radio and
	 * toggled pressed each take an unfocused and then a focused slot (0-11), followed by disabled
	 * at 12 and toggled disabled at 13.
	 */
	int[] metrics = new int[14];
	Orientation background;
	/**
	 * Text offsets in the same fourteen-slot order as metrics.
	 */
	Padding[] textStyles = new Padding[14];
	/**
	 * Six images each for unfocused and focused states, in the order normal, radio, pressed,
	 * toggled, toggled radio, toggled pressed. extraSprites holds disabled, then toggled disabled.
	 */
	Picture[] normalSprites = new Picture[6];
	Picture[] focusSprites = new Picture[6];
	Picture[] extraSprites = new Picture[2];
	private Insets layout;
	private Dimension labelStyle;
	private SizeLimit bounds;
	private Picture border;
	Insets labelLayout;
	Dimension alignment;
	Indent margin;
	Sound2 font;
	TextLayout color;
	TextPlacement justify;
	
	public TextLabelView(final ViewSpecParser style) {
		this((OptionStyle) style.get(factory));
	}
	
	public TextLabelView(final OptionStyle style) {
		this.background = style.canvas;
		this.layout = style.padding;
		this.labelStyle = style.minimum;
		this.bounds = style.maximum;
		this.border = style.background;
		this.labelLayout = style.optionPadding;
		this.alignment = style.optionMinimum;
		this.margin = style.optionGapping;
		this.font = style.optionFont;
		this.color = style.optionTextStyle;
		this.justify = style.optionAlign;
		this.metrics[0] = style.normalColor;
		this.metrics[1] = style.normalFocusColor;
		this.metrics[2] = style.radioColor;
		this.metrics[3] = style.radioFocusColor;
		this.metrics[4] = style.pressedColor;
		this.metrics[5] = style.pressedFocusColor;
		this.metrics[6] = style.toggledColor;
		this.metrics[7] = style.toggledFocusColor;
		this.metrics[8] = style.toggledRadioColor;
		this.metrics[9] = style.toggledRadioFocusColor;
		this.metrics[10] = style.toggledPressedColor;
		this.metrics[11] = style.toggledPressedFocusColor;
		this.metrics[12] = style.disabledColor;
		this.metrics[13] = style.toggledDisabledColor;
		this.textStyles[0] = style.normalOffset;
		this.textStyles[1] = style.normalFocusOffset;
		this.textStyles[2] = style.radioOffset;
		this.textStyles[3] = style.radioFocusOffset;
		this.textStyles[4] = style.pressedOffset;
		this.textStyles[5] = style.pressedFocusOffset;
		this.textStyles[6] = style.toggledOffset;
		this.textStyles[7] = style.toggledFocusOffset;
		this.textStyles[8] = style.toggledRadioOffset;
		this.textStyles[9] = style.toggledRadioFocusOffset;
		this.textStyles[10] = style.toggledPressedOffset;
		this.textStyles[11] = style.toggledPressedFocusOffset;
		this.textStyles[12] = style.disabledOffset;
		this.textStyles[13] = style.toggledDisabledOffset;
		this.normalSprites[0] = style.normalView;
		this.normalSprites[1] = style.radioView;
		this.normalSprites[2] = style.pressedView;
		this.normalSprites[3] = style.toggledView;
		this.normalSprites[4] = style.toggledRadioView;
		this.normalSprites[5] = style.toggledPressedView;
		this.focusSprites[0] = style.normalFocusView;
		this.focusSprites[1] = style.radioFocusView;
		this.focusSprites[2] = style.pressedFocusView;
		this.focusSprites[3] = style.toggledFocusView;
		this.focusSprites[4] = style.toggledRadioFocusView;
		this.focusSprites[5] = style.toggledPressedFocusView;
		this.extraSprites[0] = style.disabledView;
		this.extraSprites[1] = style.toggledDisabledView;
	}	
	
	@Override
	public void setContent(final Surface component) {
		this.setModel((ItemList) component);
	}
	
	public void setModel(final ItemList list) {
		this.model = list;
	}
	
	/**
	 * Creates a new OptionLayoutView on each call and gives it this view, whose style fields it
	 * can read.
	 */
	@Override
	public Hook getToggleHook() {
		return new OptionLayoutView(this);
	}

	@Override
	public Spool getSpool() {
		// Returns a new empty spool on each call, which takes no space and draws nothing.
		return new EmptyTextLabelRenderer(this);
	}
	
	@Override
	public int getPreferredWidth() {
		// Minimum width clipped to the maximum: a minimum of 120 with a maximum of 100 gives 100,
		// and a minimum of 80 gives 80.
		final int width = this.labelStyle.getWidth();
		return (width > this.bounds.getWidth() ? this.bounds.getWidth() : width);
	}

	@Override
	public int getColumnWidth(final int height) {
		// The width does not depend on the height offered; getRowHeight likewise ignores the
		// width.
		return this.getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		final int height = this.labelStyle.getHeight();
		return (height > this.bounds.getHeight() ? this.bounds.getHeight() : height);
	}

	@Override
	public int getRowHeight(final int width) {
		return this.getPreferredHeight();
	}

	@Override
	public boolean contains(final int x, final int y) {
		// Hit test in local coordinates against the model's size: (0,0) is inside, (width,height)
		// is not.
		return (x >= 0) && (y >= 0) && (x < this.model.getWidth()) && (y < this.model.getHeight());
	}
	
	@Override
	public void paint(final TimedMedia media) {
		// The model size is read on every paint, so a resize takes effect on the next frame, and
		// the media's seconds value goes to the draw call as its last argument.
		final int width = this.model.getWidth();
		final int height = this.model.getHeight();
		// Only the background is drawn here, stretched to the full component size.
		this.border.drawScaledRotated(media, 0, 0, width, height, media.getSeconds());
	}

	@Override
	public void tick(final TimedMedia media) {
	}
	
}
