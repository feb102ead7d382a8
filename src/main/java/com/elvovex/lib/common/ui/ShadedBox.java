/*
 * Fills its bounds with a one-color shading behind the content, running along the width or the
 * height depending on the orientation. The shading from Services.getResources().createShape is
 * cached and rebuilt in draw only when the length along that orientation changes. A zero or
 * negative width or height drops it. The view style has zero insets, zero size and the default
 * font.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.graphics.Shading;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.scrollbar.EmptyView;
import com.elvovex.lib.scrollbar.EmptyViewStyle;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;

public class ShadedBox extends IconBox {

    private Orientation orientation;
    private int size;
    private int color;

    private Shading shading = null;
    /**
     * -1 means no cached shading, so the next draw with a positive width and height always builds
     * one.
     */
    private int lastLength = -1;

    public ShadedBox(Orientation orientation, int size, int color, Element content) {
        super(new EmptyView(new EmptyViewStyle(Insets.zero(), Dimension.zero(), FontFactory.getDefault())), content);
        this.orientation = orientation;
        this.size = size;
        this.color = color;
    }

    @Override
    public void draw(TimedMedia media) {
        int width = getWidth();
        int height = getHeight();

        // generate gradient if size changed
        if ((width > 0) && (height > 0)) {
            if (this.orientation == Orientation.HORIZONTAL) {
                // Only the width is compared here: a horizontal box going from 200 by 40 to 200 by
                // 80 keeps its old shading, though the fill below covers the new height.
                if (width != this.lastLength) {
                    this.lastLength = width;
                    this.shading = Services.getResources().createShape(0, 0, this.size, width, 0, this.color);
                }
            } else {
                if (height != this.lastLength) {
                    this.lastLength = height;
                    this.shading = Services.getResources().createShape(0, 0, this.size, 0, height, this.color);
                }
            }
        } else {
            // Resetting lastLength to -1 forces a rebuild once the box has a positive size again.
            this.shading = null;
            this.lastLength = -1;
        }

        // draw shading
        if (this.shading != null) {
            media.fillRect(0, 0, width, height, this.shading);
        }

        super.draw(media);
    }

}
