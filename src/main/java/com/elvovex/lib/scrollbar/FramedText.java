/*
 * Draws a nine-part frame around a TextBox and writes the box's text into the top edge, leaving a
 * gap in the top banner around the text. The constructor copies nine pictures, the padding, the
 * minimum size and the font settings from a FramedTextStyle, and setContent must supply the box
 * before paint. paint first lays out the corners, sides and centre from the sizes of the top-left
 * and bottom-right pictures. It then places the text according to fontJustify and fills the
 * top-centre banner on either side of it. The measured text width is cached together with the
 * sequence it belongs to.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.event.handler.Clock;
import com.elvovex.lib.ui.media.Picture;

/**
 * Skin implementation for a framed text.
 */
public class FramedText implements Clock {

	// provides the style key for this UI object
	public final static TextMetrics styleKey = new TextMetrics();

	// document source
	private TextBox content;

	// spec
	private CharSequence text;  // cached
	/**
	 * Holds the width the font measured for the sequence now stored in text; paint reuses it only
	 * while content hands back that same object.
	 */
	private int textWidth;      // cached
	private Insets padding;
	private Dimension minimum;  // minimal size as specified
	private Picture viewTopLeft;
	private Picture viewTopCenter;
	private Picture viewTopRight;
	private Picture viewMiddleLeft;
	private Picture viewMiddleCenter;
	private Picture viewMiddleRight;
	private Picture viewBottomLeft;
	private Picture viewBottomCenter;
	private Picture viewBottomRight;
	/**
	 * The same layout both measures the text for alignment and draws it.
	 */
	private TextLayout font;  // font style
	private int fontColor;
	private Alignment fontJustify;
    private Insets fontPadding;
    private Indent fontGapping;

	@Override
	public void setContent(Surface source) {
		// The cast means only a TextBox can be attached; any other Surface throws
		// ClassCastException.
		setContent((TextBox)source);
	}

	public FramedText(ViewSpecParser parser) {
		// The parser must hold a FramedTextStyle under FramedText.styleKey.
		this((FramedTextStyle)parser.get(FramedText.styleKey));
	}

	public FramedText(FramedTextStyle style) {
        this.padding = style.padding;
        this.minimum = style.minimum;
        this.viewTopLeft = style.viewTopLeft;
        this.viewTopCenter = style.viewTopCenter;
        this.viewTopRight = style.viewTopRight;
        this.viewMiddleLeft = style.viewMiddleLeft;
        this.viewMiddleCenter = style.viewMiddleCenter;
        this.viewMiddleRight = style.viewMiddleRight;
        this.viewBottomLeft = style.viewBottomLeft;
        this.viewBottomCenter = style.viewBottomCenter;
        this.viewBottomRight = style.viewBottomRight;
        this.font = style.font;
        this.fontColor = style.fontColor;
        this.fontJustify = style.fontJustify;
        this.fontPadding = style.fontPadding;
        this.fontGapping = style.fontGapping;
	}

	/**
	 * Sets the managed document source.
	 */
	public void setContent(TextBox content) {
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
        final double rotation = media.getSeconds();

        // view
        final int leftWidth = viewTopLeft.getWidth2();
        // Only the top-left and bottom-right pictures fix the edge sizes; the other seven pictures
        // are stretched into the cells those sizes define.
        final int topHeight = viewTopLeft.getHeight2();        
        final int rightWidth = viewBottomRight.getWidth2();
        final int bottomHeight = viewBottomRight.getHeight2();        
        // The centre width is what remains between the edges. For example, width 200 with a left
        // edge of 10 and a right edge of 12 gives a centre of 178 and a rightX of 188.
        final int centerWidth = width - leftWidth - rightWidth;
        final int rightX = leftWidth + centerWidth;
        // The vertical layout works the same way: height 50 with a top of 8 and a bottom of 6
        // gives a centre height of 36 and a bottomY of 44.
        final int centerHeight = height - topHeight - bottomHeight;
        final int bottomY = topHeight + centerHeight;
        // The top-centre cell is skipped here and drawn after the text, so its pieces can stop
        // short of the text.
        viewTopLeft.drawScaledRotated(media, 0, 0, leftWidth, topHeight, rotation);
        viewTopRight.drawScaledRotated(media, rightX, 0, rightWidth, topHeight, rotation);
        viewMiddleLeft.drawScaledRotated(media, 0, topHeight, leftWidth, centerHeight, rotation);
        viewMiddleCenter.drawScaledRotated(media, leftWidth, topHeight, centerWidth, centerHeight, rotation);
        viewMiddleRight.drawScaledRotated(media, rightX, topHeight, rightWidth, centerHeight, rotation);
        viewBottomLeft.drawScaledRotated(media, 0, bottomY, leftWidth, bottomHeight, rotation);
        viewBottomCenter.drawScaledRotated(media, leftWidth, bottomY, centerWidth, bottomHeight, rotation);
        viewBottomRight.drawScaledRotated(media, rightX, bottomY, rightWidth, bottomHeight, rotation);

        // text
        final CharSequence sequence = content.getText();
        // With no text, the else branch fills the whole top banner instead.
        if (sequence != null) {
            // calculate text width (for alignment)
            if (sequence != text) {
                text = sequence;
                textWidth = font.getTextWidth(sequence);
            }

            // calculate text position
            final int layoutWidth = font.getWidth();
            int textX;
            switch (fontJustify) {
                // Left placement: the left font padding plus one gap, so a padding of 4 and a gap
                // of 3 give a textX of 7.
                case POPULAR:
                    textX = fontPadding.getLeft() + fontGapping.getValue();
                    break;
                // Right placement ends the text one gap and the font padding's top value short of
                // the box width. With width 200, text 50, top value 4 and gap 3, textX is 143.
                case POPULAR_OPPOSITE:
                    textX = width - textWidth - fontPadding.getTop() - fontGapping.getValue();
                    break;
                case CENTRED:
                    // Centres the text plus a gap on each side, then moves past the first gap.
                    // With width 200, text 50 and gap 3: (200 - 56) / 2 + 3 = 75. Integer division
                    // drops the half of an odd remainder.
                    textX = (width - (fontGapping.getValue() + textWidth + fontGapping.getValue())) / 2 + fontGapping.getValue();
                    break;
                default:
                    // Any other alignment throws on the first paint that has text.
                    throw new RuntimeException("Justify not implemented: " + fontJustify);
            }                
            // The vertical text position is the font padding's right value alone and does not
            // depend on the box height.
            final int textY = fontPadding.getRight();

            // draw text
            font.drawText(media, sequence, fontColor, Alignment.POPULAR, Alignment.POPULAR, textX, textY, textWidth, layoutWidth);
            
            // draw remaining top banner before and after text
            viewTopCenter.drawScaledRotated(media, leftWidth, 0, textX - leftWidth - fontGapping.getValue(), topHeight, rotation);
            // The right piece starts one gap after the text ends. With textX 75, text 50 and gap 3
            // it starts at 128 and runs to rightX.
            final int afterTextX = textWidth + textX + fontGapping.getValue();
            viewTopCenter.drawScaledRotated(media, afterTextX, 0, rightX - afterTextX, topHeight, rotation);
        } else {
            // draw remaining top banner
            viewTopCenter.drawScaledRotated(media, leftWidth, 0, centerWidth, topHeight, rotation);
        }
    }

    @Override
    public void tick(TimedMedia media) {
    }

}
