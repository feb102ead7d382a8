/*
 * Draws one picture stretched over the whole SkinBox it is attached to, with padding, minimum size
 * and picture copied from a ViewPanelStyle. The style is passed directly or fetched from a
 * ViewSpecParser under styleKey. Unlike the view with no input, contains hit-tests a point against
 * the attached box. Both contains and paint read the box's size, so setContent must come first.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.event.handler.Ticker;
import com.elvovex.lib.ui.media.Picture;

/**
 * Skin implementation for a view for a panel.
 */
public class ViewPanel implements Ticker {

	// provides the style key for this UI object
	public final static TextMetrics styleKey = new TextMetrics();

	// document source
	private SkinBox content;

	// spec
	private Insets padding;
	private Dimension minimum;  // minimal size as specified
	private Picture painter;

	@Override
	public void setContent(Surface source) {
		// The cast accepts only a SkinBox; any other Surface throws ClassCastException.
		setContent((SkinBox)source);
	}

	public ViewPanel(ViewSpecParser parser) {
		// The parser must hold a ViewPanelStyle under ViewPanel.styleKey.
		this((ViewPanelStyle)parser.get(ViewPanel.styleKey));
	}

	public ViewPanel(ViewPanelStyle style) {
        this.padding = style.padding;
        this.minimum = style.minimum;
        this.painter = style.view;
	}

	/**
	 * Sets the managed document source.
	 */
	public void setContent(SkinBox content) {
	    this.content = content;
	}

	// size and padding

    @Override
    public int getX() {
        return padding.getLeft();
    }

	@Override
	public int getY() {
        return padding.getTop();
	}

	@Override
	public int getWidth() {
        return padding.getRight();
    }

	@Override
	public int getHeight() {
        return padding.getBottom();
	}
	
	@Override
    public final int getPreferredWidth() {
        return minimum.getWidth();
    }

    @Override
    public final int getColumnWidth(int column) {
        // Every column reports the minimum width, whatever index is passed.
        return getPreferredWidth();
    }

	@Override
    public final int getPreferredHeight() {
        return minimum.getHeight();
    }

    @Override
    public final int getRowHeight(int row) {
        return getPreferredHeight();
    }

    // pointer

    @Override
    public boolean contains(int x, int y) {
    	// Uses box-local coordinates: left and top edges are inclusive, right and bottom edges
    	// exclusive. A box 100 wide accepts x from 0 to 99, and negative coordinates are always
    	// outside.
    	return (x >= 0) && (y >= 0) && (x < content.getWidth()) && (y < content.getHeight());
    }

    // ui
    
    @Override
    public void paint(TimedMedia media) {
        // prepare for drawing
        final int width = content.getWidth();
        final int height = content.getHeight();
        // The media's elapsed seconds are passed unchanged as the rotation argument.
        final double rotation = media.getSeconds();

        // view
        painter.drawScaledRotated(media, 0, 0, width, height, rotation);
    }

	@Override
	public void tick(TimedMedia media) {
	}

}
