/*
 * Root panel for AvatarChooser: it paints the chooser's shared frame and name text as background,
 * then its own children on top.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.widget.Menu;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.boot.capture.TimedMedia;

class AvatarChooserPanel extends SizeLimitedView
{
    final AvatarChooser owner;

    AvatarChooserPanel(AvatarChooser section, Menu menu)
    {
        super(menu);
        owner = section;
    }

    @Override
    public void paint(TimedMedia media)
    {
        int w = getWidth();
        int h = getHeight();
        // Passes x -60, y 0, w + 60 and h + 8, so the frame starts 60 px left of the panel.
        owner.frame.draw(media, -60, 0, w + 60, h + 8);
        owner.nameText.drawText(media, owner.name, -25000, Alignment.POPULAR_OPPOSITE, Alignment.POPULAR, -60 + 20, 14 - (owner.nameText.getWidth() + 1) / 2, 37, 30);
        super.paint(media);
    }
}
