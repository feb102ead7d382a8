/*
 * Shows the frame rate as text: draw(Timing) counts calls and, about once a second, replaces the
 * text with that count. draw(TimedMedia) paints the text five times, with four black copies offset
 * by one pixel forming an outline and a green copy on top. The TextLayout passed in is released
 * whenever the line is made inactive.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.text.editor.field.TextLine;

final class FpsCounterLine extends TextLine {

    /**
     * Calls to draw(Timing) since the text last changed; lastTime holds the seconds value of that
     * change and starts at 0.
     */
    private int frames;
    private double lastTime;
    final TextLayout layout;

    FpsCounterLine(Index index, TextLayout layout) {
        super(index);
        this.layout = layout;
    }

    /**
     * Ignores the app context; nothing here needs it.
     */
    @Override
    public void setContext(AppContext app) {
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        if (!active) {
            this.layout.release();
        }
    }

    @Override
    public void draw(Timing timing) {
        // Example: after an update at 5.0 s, frames is 1; 59 more calls before 6.0 s bring it to
        // 60, and the call at 6.0 s shows "60". The call that triggers an update is counted toward
        // the next second.
        if (timing.getSeconds() - this.lastTime >= 1) {
            setText(String.valueOf(this.frames));
            this.frames = 0;
            this.lastTime = timing.getSeconds();
        }
        this.frames++;
    }

    @Override
    public void draw(TimedMedia media) {
        // black outline: the text drawn shifted by one pixel in each direction
        media.setArgb(0xff000000);
        // Each translation is reverted after its pass, so the final green pass lands at the
        // original position.
        media.translate(-1, 0);
        super.draw(media); media.endTranslate();
        media.translate(1, 0);
        super.draw(media); media.endTranslate();
        media.translate(0, -1);
        super.draw(media); media.endTranslate();
        media.translate(0, 1);
        super.draw(media); media.endTranslate();
        // Each setArgb is matched by a popColor, once after the four outline passes and once after
        // the green pass.
        media.popColor();
        media.setArgb(0xff6eff00);
        super.draw(media);
        media.popColor();
    }
}
