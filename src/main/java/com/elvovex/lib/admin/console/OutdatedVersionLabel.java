/*
 * Label that paints a filled, bordered box behind its text.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.event.listener.Index;

class OutdatedVersionLabel extends TextLine {

    final VersionCheckCallback owner;

    OutdatedVersionLabel(VersionCheckCallback owner, Index skin, CharSequence text) {
        super(skin, text);
        this.owner = owner;
    }

    @Override
    public void draw(TimedMedia media) {
        // The box starts at -5 and spans w+10 by h+10, e.g. a 100 by 20 label gets a 110 by 30
        // box; text is drawn last so it stays on top.
        int w = getWidth();
        int h = getHeight();

        // make a translucent box
        media.fillRect(-5.0F, -5.0F, w+5+5, h+5+5, 553607168);

        // make a border
        media.drawRect(-5.0F, -5.0F, w+5+5, h+5+5, -40960);

        // render text
        super.draw(media);
    }
}
