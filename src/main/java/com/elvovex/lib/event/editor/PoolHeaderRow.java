/*
 * Ticking layout that paints a tinted band along its bottom edge, under its children.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.TickingLayout;

class PoolHeaderRow extends TickingLayout {

    final PoolMatchmakerScreen owner;

    PoolHeaderRow(PoolMatchmakerScreen owner, int refreshSeconds) {
        super(refreshSeconds);
        
        this.owner = owner;
    }
    
    @Override
    public void paint(TimedMedia media) {
        // background
        int w = getWidth();
        // Fills the lowest 48 units across the full width with the given tint value. The band is
        // painted before super.paint, so the children draw over it.
        media.fillRectTint(0.0F, getHeight() - 48, w, 48, 536870912);
        super.paint(media);
    }
    
}
