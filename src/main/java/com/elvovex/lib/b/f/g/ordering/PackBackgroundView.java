/*
 * Padded layout that paints a two-layer background before drawing its children.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.boot.capture.TimedMedia;

class PackBackgroundView extends PaddedLayout2 {

    final PackageDownloadPresenter owner;

    PackBackgroundView(PackageDownloadPresenter owner, Element content, int i) {
        super(content, i);
        this.owner = owner;
    }

    @Override
    public void draw(TimedMedia media) {
        // The full-size fill goes down first, then the second fill is inset by 2 on every side, so
        // a 2-unit frame of the first tint stays visible.
        media.fillRectTint(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), 1073741824);
        media.fillRectTint(2.0f, 2.0f, (float) (getWidth() - 4), (float) (getHeight() - 4), -10790053);
        // Drawing the children last puts them on top of both fills.
        super.draw(media);
    }

}
