/*
 * Picture frame used for the build row icon: it fills its whole bounds with a fixed colour and
 * then draws its picture, giving the icon a shaded backdrop.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.view.layout.DualDrawableFrame;

class ShadedIconWidget extends DualDrawableFrame {
    final BuildItemRow row;
    final BuildPanel panel;

    ShadedIconWidget(BuildItemRow buildItemRow, Picture picture, BuildPanel buildPanel) {
        super(picture);
        this.row = buildItemRow;
        this.panel = buildPanel;
    }

    @Override
    public void draw(TimedMedia media) {
        // The fill comes before super.draw so that the picture is painted on top of it instead of
        // being covered.
        media.fillRect(0.0F, 0.0F, getWidth(), getHeight(), 0x50000000);
        super.draw(media);
    }

}
