/*
 * Draws one picture stretched across the whole MarginBox it is attached to, using the padding,
 * minimum size and picture copied from a ViewBoxStyle. The style is either passed directly or
 * fetched from a ViewSpecParser under styleKey. The padding getters return the four inset values
 * and the size getters return the minimum size for any column or row. tick does nothing, so all
 * output comes from paint, which needs setContent to have run first.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.scroll.MarginBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.event.handler.Timer;
import com.elvovex.lib.ui.media.Picture;

/**
 * Skin implementation for a view box.
 */
public class ViewBox implements Timer {

	// provides the style key for this UI object
	public final static TextMetrics styleKey = new TextMetrics();

	// document source
	private MarginBox content;

	// spec
	private Insets padding;
	private Dimension minimum;  // minimal size as specified
	private Picture painter;

	@Override
	public void setContent(Surface source) {
		// The cast accepts only a MarginBox; any other Surface throws ClassCastException.
		setContent((MarginBox)source);
	}

	public ViewBox(ViewSpecParser parser) {
		// The parser must hold a ViewBoxStyle under ViewBox.styleKey.
		this((ViewBoxStyle)parser.get(ViewBox.styleKey));
	}

	public ViewBox(ViewBoxStyle style) {
        this.padding = style.padding;
        this.minimum = style.minimum;
        this.painter = style.view;
	}

	/**
	 * Sets the managed document source.
	 */
	public void setContent(MarginBox content) {
	    this.content = content;
	}

	// padding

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
        // Returns the right inset, not a measured width.
        return padding.getRight();
    }

	@Override
	public int getHeight() {
        return padding.getBottom();
	}

	// minimal size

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

    // paint

    @Override
    public void paint(TimedMedia media) {
        // prepare for drawing
        final int width = content.getWidth();
        final int height = content.getHeight();
        // The media's elapsed seconds go unchanged into the rotation argument.
        final double rotation = media.getSeconds();

        // view
        painter.drawScaledRotated(media, 0, 0, width, height, rotation);
    }

    @Override
    public void tick(TimedMedia media) {
    }

}
