/*
 * Base for the action panels: registers the container as listener and gives subclasses one helper
 * that places content over a background image.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.b.c.e.a.item.StatusPanel;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.Ui;

public abstract class ScreenPanel extends StatusPanel {
    
    public ScreenPanel(ScreenContainer container) {
        this.setListener(container);
    }
    
    protected void addBackground(int w, int h, int anchorX, int anchorY, Element top) {
        // Content is sized to 488 by 375; the four numbers go straight to an ImageDrawable built
        // on SoundBank.getCueSlot7().
        this.update(Ui.createSize(top, 488, 375), new ImageDrawable(SoundBank.getCueSlot7(), w, h, anchorX, anchorY));
    }
    
}
