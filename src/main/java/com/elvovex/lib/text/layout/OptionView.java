/*
 * Draws a popup button from pictures taken out of a VisualStrip and reports the button's size.
 * Each frame, paint reads the attached PopupButton and restarts its animation clock whenever the
 * button's state or enabled state changes. It then draws a state or disabled background, a tinted
 * middle layer and a top layer. getRow and getCell hand out fresh OptionModel and OptionController
 * objects bound to this view.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.text.editor.field.ButtonState;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.ui.event.listener.Cell;
import com.elvovex.lib.ui.event.listener.Column;
import com.elvovex.lib.ui.event.listener.Row;

public class OptionView implements Column {

	public static final TextMetrics DEFAULT_STYLE = new TextMetrics();
	
	/**
	 * Set through setContent or setModel; paint and contains read it, so one of those must run
	 * first.
	 */
	private PopupButton model;
	
	private ButtonState state;
	/**
	 * Fully qualified because a different ButtonState type is imported for the field above; paint
	 * tracks each one separately.
	 */
	private com.elvovex.lib.core.gui.element.type.ButtonState enabledState;
	/**
	 * The media time at the last state or enabled-state change; paint measures elapsed time from
	 * here.
	 */
	private double startTime;
	/**
	 * Indexed by the button state's ordinal, so only ordinals 0 to 3 have a picture; entry 0 also
	 * sets the preferred size.
	 */
	private Picture[] visuals;
	private Dimension layout;
	private Sound2 context;
	private Picture fourthVisual;
	private Picture fifthVisual;
	private Picture sixthVisual;
	
	@Override
	public void setContent(Surface component) {
		setModel((PopupButton) component);
	}

	/**
	 * The parser's result for DEFAULT_STYLE must be a VisualStrip, or the cast throws
	 * ClassCastException.
	 */
	public OptionView(ViewSpecParser parser) {
		// call secondary constructor
		this((VisualStrip) parser.get(DEFAULT_STYLE));
	}

	public OptionView(VisualStrip strip) {
		visuals = new Picture[4];
		layout = strip.layout;
		context = strip.context;
		visuals[0] = strip.minimumVisual;
		visuals[1] = strip.firstVisual;
		visuals[2] = strip.secondVisual;
		visuals[3] = strip.thirdVisual;
		// The disabled background and the two overlays sit outside the array because the state
		// does not choose them.
		fourthVisual = strip.fourthVisual;
		fifthVisual = strip.fifthVisual;
		sixthVisual = strip.sixthVisual;
	}

	public void setModel(PopupButton model) {
		this.model = model;
	}

	@Override
	public Row getRow() {
		return new OptionModel(this);
	}

	@Override
	public Cell getCell() {
		return new OptionController(this);
	}

	@Override
	public void tick(final TimedMedia media) {
		// empty
	}
	
	@Override
	public void notifyPressed() {
		// play context sound
		context.play();
	}
	
	@Override
	public void paint(final TimedMedia media) {
		// draw background
		if (model.getState() != state) {
			state = model.getState();
			// restart animation
			startTime = media.getSeconds();
		}
		if (model.getEnabledState() != enabledState) {
			enabledState = model.getEnabledState();
			// restart animation
			startTime = media.getSeconds();
		}
		
		// An ordinal above 3 would index past the four-element array and throw.
		int i = state.ordinal();
		int x = 0;
		int y = 0;
		int width = model.getWidth();
		int height = model.getHeight();
		
		// draw
		double angle = media.getSeconds() - startTime;
		if (enabledState != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
			visuals[i].drawScaledRotated(media, x, y, width, height, angle);
		} else {
			fourthVisual.drawScaledRotated(media, x, y, width, height, angle);
		}
		// Pushes the model's index as the ARGB tint; popColor right after restores the color, so
		// only fifthVisual is tinted.
		media.setArgb(model.getIndex());
		fifthVisual.drawScaledRotated(media, x, y, width, height, angle);
		media.popColor();
		sixthVisual.drawScaledRotated(media, x, y, width, height, angle);
	}
	
	@Override
	public int getPreferredWidth() {
		// the larger of the minimum layout width and the first visual's width
		int width = visuals[0].getWidth2();
		return (layout.getWidth() > width ? layout.getWidth() : width);
	}

	@Override
	public int getPreferredHeight() {
		int height = visuals[0].getHeight2();
		// Same rule as width: a layout height of 24 and a picture height of 30 give 30.
		return (layout.getHeight() > height ? layout.getHeight() : height);
	}
	
	@Override
	public int getColumnWidth(int column) {
		// The argument is ignored; every column has the preferred width.
		return getPreferredWidth();
	}

	@Override
	public int getRowHeight(int row) {
		return getPreferredHeight();
	}
	
	@Override
	public boolean contains(int x, int y) {
		// Half-open bounds in the button's own coordinates: with width 100, x 99 hits and x 100
		// misses.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

}
