/*
 * Draws a filled rounded rectangle of one color behind optional content. The IconBox view style
 * uses the padding as insets on every side, a square size of twice the radius and the default
 * font.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.font.shape.ShapeDrawer;
import com.elvovex.lib.scrollbar.EmptyView;
import com.elvovex.lib.scrollbar.EmptyViewStyle;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;

public class RoundedBox extends IconBox {

    private int color;
    private int radius;

    public RoundedBox(int color) {
        // The constructors chain down to the four-argument one: RoundedBox(c) gives radius 5,
        // padding 5, a 10 by 10 size and no content.
        this(color, null);
    }

    public RoundedBox(int color, Element content) {
        this(color, 5, content);
    }

    public RoundedBox(int color, int radius, Element content) {
        this(color, radius, radius, content);
    }

    public RoundedBox(int color, int radius, int padding, Element content) {
        super(new EmptyView(new EmptyViewStyle(Insets.all(padding), Dimension.of(radius * 2, radius * 2), FontFactory.getDefault())), content);
        this.color = color;
        this.radius = radius;
    }

    @Override
    public void draw(TimedMedia media) {
        // draw the rounded rect
        ShapeDrawer.drawRoundedRect(media, 0, 0, getWidth(), getHeight(), this.radius, this.color);
        // The rectangle is drawn first, so the content paints over it.
        super.draw(media);
    }
}
