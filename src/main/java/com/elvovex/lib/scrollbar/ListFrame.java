/*
 * Skins a SelectBox as a tab area. The constructor copies button and body settings from a
 * TabAreaStyle into package-private fields. getValve hands out a new TabButton and getPump a new
 * TabLayout, each built around this object. Its own paint only stretches the body picture over the
 * box below a strip as tall as the minimum height. getY reports that same height, while the other
 * padding getters and all size getters return 0. setContent must come before paint.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.event.handler.Motor;
import com.elvovex.lib.ui.event.handler.Pump;
import com.elvovex.lib.ui.event.handler.Valve;
import com.elvovex.lib.ui.media.Picture;

/**
 * Skin implementation for a list frame.
 */
public class ListFrame implements Motor {

	// provides the style key for this UI object
	public final static TextMetrics styleKey = new TextMetrics();

	// document source
	private SelectBox content;

	// spec
	int[] sizes = new int[4];  // normal, rollover, pressed, disabled
	/**
	 * Filled from the style's offset fields, indexed the same way as sizes.
	 */
	Padding[] cells = new Padding[4];  // same as above
	/**
	 * Holds only three states; the style's disabled view is kept in titleView instead.
	 */
	Picture[] rowViews = new Picture[3];  // normal, rollover, pressed
	int columns;     // button padding
	int rows;        // button overlap
	Insets padding;  // defines the padding around the button
	Dimension minimum;
	// text style
	Indent fontSpec;  // defines horizontal and vertical spacing
	Sound2 fontStyle; // sound
	TextLayout textStyle;
	Picture titleView;
	TextPlacement layoutMode;
	
	private Picture body;

	@Override
	public void setContent(Surface source) {
		setContent((SelectBox)source);
	}

	public ListFrame(ViewSpecParser parser) {
		// The parser must hold a TabAreaStyle under ListFrame.styleKey.
		this((TabAreaStyle)parser.get(ListFrame.styleKey));
	}

	public ListFrame(TabAreaStyle style) {
		// The fields take the style's padLeft and overlap values under different names.
		this.columns = style.padLeft;
		this.rows = style.overlap;
        this.padding = style.buttonPadding;
        this.minimum = style.buttonMinimum;
        this.fontSpec = style.buttonGapping;
        this.fontStyle = style.font;
        this.textStyle = style.textRenderer;
    	// paint spec
        this.sizes[0] = style.normalColor;
        this.sizes[1] = style.rolloverColor;
        this.sizes[2] = style.pressedColor;
        this.sizes[3] = style.disabledColor;
        this.cells[0] = style.normalOffset;
        this.cells[1] = style.rolloverOffset;
        this.cells[2] = style.pressedOffset;
        this.cells[3] = style.disabledOffset;
        this.rowViews[0] = style.normalView;
        this.rowViews[1] = style.rolloverView;
        this.rowViews[2] = style.pressedView;
        // The disabled view has no slot in the three-entry rowViews array.
        this.titleView = style.disabledView;
        this.layoutMode = style.buttonAlign;
        // body
        this.body = style.contentView;
	}

	/**
	 * Sets the managed document source.
	 */
	public void setContent(SelectBox content) {
	    this.content = content;
	}

	
	// formatting (for button)

 	@Override
	public Valve getValve() {
    	// Each call creates a new TabButton bound to this frame; no instance is shared between
    	// calls.
    	return new TabButton(this);
	}

    // padding/gapping
    
    @Override
    public int getX() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

	@Override
	public int getY() {
		// This matches the top offset paint uses for the body.
		return minimum.getHeight();
	}

    @Override
	public int getHeight() {
		return 0;
	}

    @Override
    public Pump getPump() {
        // Each call creates a new TabLayout bound to this frame.
        return new TabLayout(this);
    }

	// size

	@Override
    public final int getPreferredWidth() {
        // All size queries return 0, whatever the index.
        return 0;
    }

    @Override
    public final int getColumnWidth(int column) {
        return 0;
    }

	@Override
    public final int getPreferredHeight() {
        return 0;
    }

    @Override
    public final int getRowHeight(int row) {
        return 0;
    }
    
    // paint

    @Override
    public void paint(TimedMedia media) {
        // prepare for drawing
        final int top = minimum.getHeight();
        final int width = content.getWidth();
        // The body fills the box below the strip. A box 300 high with a minimum height of 24 gets
        // the body drawn from y 24 with height 276, across the full box width.
        final int height = content.getHeight() - minimum.getHeight();

        // view
        body.drawScaledRotated(media, 0, top, width, height, media.getSeconds());
    }

    @Override
    public void tick(TimedMedia media) {
    }

}
