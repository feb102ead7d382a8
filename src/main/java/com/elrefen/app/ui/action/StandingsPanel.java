/*
 * Shows the grid built by StandingsBuilder in a GameScreen styled with a rotated image, padding
 * and two ImageDrawables built on SoundBank.getCueSlot8(), then registers the container as its
 * listener.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.b.c.e.a.item.ResultItemStyle;
import com.elvovex.lib.b.c.e.a.item.GameScreen;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.RotatedImage;
import com.elvovex.lib.game.result.model.Gridded;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.ui.media.align.Rotation;

public class StandingsPanel extends GameScreen {
    
    public StandingsPanel(MapView gameContext, StandingsContainer container) {
        super(createGridded(gameContext), new ResultItemStyle(new RotatedImage(SoundBank.getCueSlot1(), Rotation.DEG_090), Padding.of(-174, -42), new ImageDrawable(SoundBank.getCueSlot8(), 0, 0, 164, 87), new ImageDrawable(SoundBank.getCueSlot8(), 164, 0, 77, 87)));
        this.setListener(container);
    }

    /**
     * Static because it runs inside the super constructor call, before any instance method can be
     * used.
     */
    private static Gridded createGridded(MapView gameContext) {
        return new StandingsBuilder(gameContext);
    }

    /**
     * No work here; the grid content comes from StandingsBuilder.getGrid.
     */
    public void onRefresh() {
    }
    
}
