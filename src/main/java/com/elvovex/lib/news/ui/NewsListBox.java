/*
 * Padded container around the news view's admin buttons that paints two fills over its whole area
 * before drawing its children.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;

class NewsListBox extends PaddedLayout2 {
    final NewsView outer;

    NewsListBox(final NewsView outer, final Element content, final int left, final int right, final int top, final int bottom) {
        // The insets are taken in left, right, top, bottom order.
        super(content, left, right, top, bottom);
        
        this.outer = outer;
    }

    @Override
    public void paint(TimedMedia media) {
        // The full width and height are used, so the background also covers the padding.
        int width = getWidth();
        int height = getHeight();

        // draw background
        media.fillRectTint(0.0F, 0.0F, width, height, 0x20000000);
        // Both fills come before super.paint, so the children are drawn over the background.
        media.fillRect(0.0F, 0.0F, width, height, 0x40000000);

        // draw contents
        super.paint(media);
    }
}
