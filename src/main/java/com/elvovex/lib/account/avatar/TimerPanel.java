/*
 * Builds a panel with a button and a changing value drawn over a backdrop taken from the avatar
 * state's icon image. The constructor builds the view tree once: a TimerCanvas holds a column with
 * the button and then the value label, and getKey returns that canvas. The per-frame work happens
 * in TimerCanvas, which reads and writes the package-private fields declared here. setPaused only
 * records a flag that the next update acts on.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * A panel with a button and a label showing a counter value.
 */
public class TimerPanel extends BasePanel {
	
	/**
	 * True while the alarm is enabled; TimerCanvas.update sets and clears it, so the alarm is
	 * switched only on transitions.
	 */
	boolean alerted;
	boolean paused;
	
	private SizeLimitedView panel;
	TextSurface backdrop;
	TextLine timeLabel;
	/**
	 * Value last written to timeLabel, compared each frame so the text changes only when the value
	 * does.
	 */
	long lastTime;
	
	public TimerPanel(Components components, AccountContext profile, AvatarAnimation state, TextLayout textLayout) {
		// Uses Registry.DEFAULT as the resolver and is otherwise the same as the five-argument
		// constructor.
		this(Registry.DEFAULT, components, profile, state, textLayout);
	}

	public TimerPanel(Resolver locator, Components components, AccountContext profile, AvatarAnimation state, TextLayout textLayout) {
		super(locator, components, profile);

		// The app context must be a ViewSpecParser or this cast throws; it supplies the button's
		// alignment and font.
		ViewSpecParser skin = (ViewSpecParser)AppContextHolder.getContext();
		WeightedLinearLayout column = Ui.createColumn(8);
		panel = new TimerCanvas(this, getContext().getBorderSet());
		// The canvas is no taller than the icon image, and state must not be null because its icon
		// is read here and below.
		panel.setMaxHeight(state.getIcon().getHeight());
		panel.setChild(column);

		// create background view
		Scalable icon = state.getIcon();
		// Built from the same icon image as the button; TimerCanvas.paint draws it across the
		// whole canvas before any child.
		backdrop = new ThreeColumnLayout(icon, 0, 49, 68, 88, 0, 46, false);
		
		// create button
		Button2 button = new Button2(new TextRenderer(new MenuItemLayout(
				Insets.of(0, 0, 0, 0), Dimension.of(46, 46), Indent.of(3), skin.getTextAlignment(), skin.getDefaultFont(), skin.getDefaultFont(), TextPlacement.TEXT_C_VIEW_L,
				-2565928, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icon, 88, 0, 38, 38), 7, 1, 1, 7),
				-2565928, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icon, 88, 0, 38, 38), 7, 1, 1, 7),
				-2565928, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icon, 126, 0, 38, 38), 7, 1, 1, 7),
				-2565928, Padding.of(0, 0), new MarginWrapper(new ImageDrawable(icon, 126, 0, 38, 38), 7, 1, 1, 7),
				-2565928, Padding.of(0, 1), new MarginWrapper(new ImageDrawable(icon, 164, 0, 38, 38), 7, 1, 1, 7),
				-2565928, Padding.of(0, 1), new MarginWrapper(new ImageDrawable(icon, 164, 0, 38, 38), 7, 1, 1, 7),
				-10461088, Padding.of(0, 0), EmptyDrawable.INSTANCE)));
		// The renderer above takes seven groups of a number, a padding and a drawable. The first
		// six draw parts of the icon in identical pairs, and the last draws nothing. Clicks go to
		// StartAction.
		button.setListener(new StartAction(this));
		column.append2(button);
		
		// create value display
		timeLabel = new TextLine(new LabelSkin(new LabelSkinData(
				Insets.zero(), new StyledTextLayout(textLayout, TextStyle.outline(0x40000000)),
				-74684, Alignment.POPULAR_OPPOSITE, Alignment.POPULAR)));
		// This start value makes the first update write the label, unless the value read is
		// Long.MIN_VALUE itself.
		lastTime = Long.MIN_VALUE;
		// The label is padded, given a fixed size and added after the button as the column's
		// expanding child.
		column.addExpanding(Ui.createSized(Ui.createPadding(timeLabel, 0, 16, 3, 0), 60, 46));
	}
	
	@Override
	public Element getKey() {
		// Returns the canvas built in the constructor, not this panel.
		return panel;
	}
	
  @Override
  public void setPaused(boolean paused) {
  	// Only stored; the next TimerCanvas.update reads it and turns the alarm off while paused.
  	this.paused = paused;
  }
}
