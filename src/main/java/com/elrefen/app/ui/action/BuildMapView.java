/*
 * A button whose text renderer uses one display image cut into four equal-width frames as the
 * drawables for its successive visual states.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.text.editor.field.Button2;

public class BuildMapView extends Button2 {

    public BuildMapView() {
        super(new TextRenderer(createLayout()));
    }

    /**
     * Static because it runs inside the super constructor call, before the instance exists.
     */
    private static MenuItemLayout createLayout() {
        Scalable d = SoundBank.getDisplay();
        // Integer division: a 402-pixel-wide display gives 100-pixel frames at x = 0, 100, 200 and
        // 300, leaving the last 2 pixels unused.
        int frameWidth = d.getWidth() / 4;
        int frameHeight = d.getHeight();

        // The drawables are passed in the order frame 0, 0, 1, 1, 2, 2, then 3. Each is separated
        // by an opaque black color and a padding, so reordering the arguments changes which frame
        // each state shows.
        return new MenuItemLayout(
                Insets.zero(),
                Dimension.zero(),
                Indent.zero(),
                ((ViewSpecParser) AppContextHolder.getContext()).getRegistry(),

                SoundBank.getImage(), SoundBank.getImage(),
                TextPlacement.TEXT_L_VIEW_L,
                0xFF000000,
                Padding.of(0, 0),

                new ImageDrawable(d, 0 * frameWidth, 0, frameWidth, frameHeight),
                0xFF000000,
                Padding.of(0, 0),

                new ImageDrawable(d, 0 * frameWidth, 0, frameWidth, frameHeight),
                0xFF000000,
                Padding.of(0, 0),

                new ImageDrawable(d, 1 * frameWidth, 0, frameWidth, frameHeight),
                0xFF000000,
                Padding.of(0, 0),

                new ImageDrawable(d, 1 * frameWidth, 0, frameWidth, frameHeight),
                0xFF000000,
                Padding.of(0, 1),

                new ImageDrawable(d, 2 * frameWidth, 0, frameWidth, frameHeight),
                0xFF000000,
                Padding.of(0, 1),

                new ImageDrawable(d, 2 * frameWidth, 0, frameWidth, frameHeight),
                0xFF000000,
                Padding.of(0, 0),

                new ImageDrawable(d, 3 * frameWidth, 0, frameWidth, frameHeight));
    }

}
