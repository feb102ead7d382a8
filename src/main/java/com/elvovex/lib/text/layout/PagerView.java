/*
 * Peer of a Slider shown as a pager. It copies a PagerStyle into arrays indexed by button state
 * and passes itself to the PagerButton and PagerLayout objects it creates, which read those arrays
 * and its measureWidth and measureHeight directly. Its own size methods return 0 and its paint
 * draws nothing, so the socket and the relays do the sizing and drawing. setContent or setModel
 * must run first, since contains and PagerLayout read the model.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.text.editor.field.Slider;
import com.elvovex.lib.ui.event.listener.Relay;
import com.elvovex.lib.ui.event.listener.Socket;
import com.elvovex.lib.ui.event.listener.Switch;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.Priority;

/**
 * Peer of a pager control: decrement and increment buttons around a row of page indicator dots.
 *
 */
public class PagerView implements Switch {

    /**
     * Key for the PagerStyle in the parser; PagerStyle.getRoot returns the same object.
     */
    public static final TextMetrics TYPE = new TextMetrics();
	
    //state
    Slider model;

	//look
	Picture[] dots = new Picture[2];
	/**
	 * arrows[0] is the decrement mesh and arrows[1] the increment mesh; PagerButton picks one by
	 * its selected flag.
	 */
	Mesh[] arrows = new Mesh[2];
	int[] colors = new int[7]; //index: state*2 (+1 if focused), 6 = disabled
	Padding[] offsets = new Padding[7]; //index: state*2 (+1 if focused), 6 = disabled
	/**
	 * The index is the button state's ordinal: 0 normal, 1 ready, 2 pressed.
	 */
	Picture[] stateViews = new Picture[3]; //index: state
	Picture[] focusViews = new Picture[3]; //index: state
	Priority spacing;
	Insets padding;
	private Dimension minimumSize;
	Sound2 repaintHandler;
	Picture disabledView;
	
	public PagerView(PagerStyle style) {
		//copy style data
		this.spacing = style.spacing;
		this.dots[0] = style.activeDot;
		this.dots[1] = style.inactiveDot;
		this.padding = style.padding;
		this.minimumSize = style.minimumSize;
		this.repaintHandler = style.repaintHandler;
		this.arrows[0] = style.decIcon;
		this.arrows[1] = style.incIcon;
		this.colors[0] = style.normalColor;
		this.colors[1] = style.normalFocusColor;
		this.colors[2] = style.readyColor;
		this.colors[3] = style.readyFocusColor;
		this.colors[4] = style.pressedColor;
		this.colors[5] = style.pressedFocusColor;
		this.colors[6] = style.disabledColor;
		this.offsets[0] = style.normalOffset;
		this.offsets[1] = style.normalFocusOffset;
		this.offsets[2] = style.readyOffset;
		this.offsets[3] = style.readyFocusOffset;
		this.offsets[4] = style.pressedOffset;
		this.offsets[5] = style.pressedFocusOffset;
		this.offsets[6] = style.disabledOffset;
		this.stateViews[0] = style.normalView;
		this.stateViews[1] = style.readyView;
		this.stateViews[2] = style.pressedView;
		this.focusViews[0] = style.normalFocusView;
		this.focusViews[1] = style.readyFocusView;
		this.focusViews[2] = style.pressedFocusView;
		this.disabledView = style.disabledView;
	}
	
	public PagerView(ViewSpecParser parser) {
		this((PagerStyle)parser.get(TYPE));
	}
	
	@Override
	public void setContent(Surface component) {
		setModel((Slider)component);
	}
	
	public void setModel(Slider model) {
		this.model = model;
	}

	/**
	 * Larger of the normal view width, horizontal padding and minimum width. Example: view 20,
	 * padding 4+4, minimum 24 gives 24.
	 */
	final int measureWidth() {
		// Only the normal frame's width is read, so other state views never change the button
		// size.
		int stateWidth = stateViews[0].getWidth2();
		int calcWidth = padding.getLeft()+padding.getRight();
		if (calcWidth > stateWidth) stateWidth = calcWidth;
		return minimumSize.getWidth() > stateWidth ? minimumSize.getWidth() : stateWidth;
	}

	/**
	 * Same rule as measureWidth, for height. Example: view 18, padding 3+3 and minimum 16 give 18.
	 */
	final int measureHeight() {
		int stateHeight = stateViews[0].getHeight2();
		int calcHeight = padding.getTop()+padding.getBottom();
		if (calcHeight > stateHeight) stateHeight = calcHeight;
		return minimumSize.getHeight() > stateHeight ? minimumSize.getHeight() : stateHeight;
	}

	@Override
	public Relay getRelay(boolean value) {
		// Builds a new button on each call; value becomes its selected flag.
		return new PagerButton(this, value);
	}

	@Override
	public Socket getSocket() {
		// Builds a new layout on each call.
		return new PagerLayout(this);
	}

	@Override
	public void tick(TimedMedia context) { }

	@Override
	public int getPreferredWidth() {
		// The peer itself reports 0 for every size query.
		return 0;
	}

	@Override
	public int getColumnWidth(int width) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public int getRowHeight(int height) {
		return 0;
	}

	@Override
	public void paint(TimedMedia context) {
	}

	@Override
	public boolean contains(int x, int y) {
		// A point counts only inside [0, width) by [0, height) of the Slider; the model must be
		// set first.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}
	
}
