/*
 * Value label of the happiness panel that also manages the panel's pulse particle emitter. Showing
 * the label creates and attaches an emitter on desktop platforms, hiding it detaches and clears
 * the emitter, and painting draws it at the label's right end.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.graphics.animation.EffectPresets;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;

class HappinessMeter extends TextLine {

    final HappinessPanel panel;

    HappinessMeter(HappinessPanel panel, LabelSkin skin) {
        super(skin);

        //remember
        this.panel = panel;
    }

    @Override
    public void setShown(boolean shown) {

        //check state
        super.setShown(shown);

        //check mode
        if (shown) {

            //particle effects on desktop only
            if (Services.getInstance().getSystem().getCategory() == PlatformCategory.DESKTOP) {

                //power on
                panel.pulseEffect = EffectPresets.createTrail(5);
                panel.pulseEffect.attach();
            }
        }
        else {

            //shut off
            if (panel.pulseEffect != null) {
                panel.pulseEffect.detach();
                // Clearing the field also stops HappinessPanel.update from restarting the pulse
                // while the label is hidden.
                panel.pulseEffect = null;
            }
        }
    }

    @Override
    public void paint(TimedMedia eventMedia) {

        //paint label
        super.paint(eventMedia);

        //draw the pulsing effect at the right end of the label
        if (panel.pulseEffect != null) {
            // The pulse is drawn 16 pixels in from the right edge and 8 down; for a 161-wide label
            // that puts it at x = 145.
            int x = getWidth() - 16;
            panel.pulseEffect.draw(eventMedia, x, 8);
        }
    }
}
