/*
 * Oriented box that paints its contents at half opacity; the selection screen places it vertically
 * between its header and its product list.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.ui.event.listener.Shelf;

class ProductHelpPanel extends OrientedBox
{
    final ProductSelectionScreen parent;

    ProductHelpPanel(ProductSelectionScreen parent, Shelf shelf, Orientation direction)
    {
        super(shelf, direction);
        this.parent = parent;
    }

    @Override
    public void paint(TimedMedia media)
    {
        media.setAlpha(0.5F);
        super.paint(media);
        // Restoring after super.paint keeps the reduced alpha from carrying into later painting.
        media.restore();
    }
}
