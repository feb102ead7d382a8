/*
 * Holds the settings FixedScrollBarLayout copies in its constructor, and builds them from a
 * properties map, a ViewSpecParser and two source images. create reads the padding and minimum
 * size strings, the scroll style callback and the hideable flag. It then cuts the background image
 * into two halves and the slider image into a three-by-two grid. getRoot returns
 * FixedScrollBarLayout.TYPE, linking the config to the key that layout looks up.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;

/**
 * Configuration for {@link FixedScrollBarLayout}.
 *
 */
public class FixedScrollBarLayoutConfig implements KeypadProvider {

    /**
     * Package-private so FixedScrollBarLayout can read each field directly.
     */
    Insets padding;
    Dimension minimum;
    Tickable viewFactory;
    boolean hideable;
    Picture horizontalBackground;
    Picture verticalBackground;
    /**
     * Three slider pictures per direction, one for each drag state in ordinal order.
     */
    Picture horizontalSlider0;
    Picture horizontalSlider1;
    Picture horizontalSlider2;
    Picture verticalSlider0;
    Picture verticalSlider1;
    Picture verticalSlider2;

    public FixedScrollBarLayoutConfig(Insets padding, Dimension minimum, Tickable viewFactory, boolean hideable, Picture horizontalBackground, Picture verticalBackground, Picture horizontalSlider0, Picture horizontalSlider1, Picture horizontalSlider2, Picture verticalSlider0, Picture verticalSlider1, Picture verticalSlider2) {
        this.padding = padding;
        this.minimum = minimum;
        this.viewFactory = viewFactory;
        this.hideable = hideable;
        this.horizontalBackground = horizontalBackground;
        this.verticalBackground = verticalBackground;
        this.horizontalSlider0 = horizontalSlider0;
        this.horizontalSlider1 = horizontalSlider1;
        this.horizontalSlider2 = horizontalSlider2;
        this.verticalSlider0 = verticalSlider0;
        this.verticalSlider1 = verticalSlider1;
        this.verticalSlider2 = verticalSlider2;
    }

    public static FixedScrollBarLayoutConfig create(ViewSpecParser viewSpec, TypedProperties properties, Scalable backgroundView, Scalable sliderView) {
        int w = backgroundView.getWidth();
        // Half of the background height, since the top half holds the horizontal bar and the
        // bottom half the vertical one. For an odd height such as 21, integer division gives 10
        // and the last row is never used.
        int hh = backgroundView.getHeight() / 2;
        // The slider image is three columns, one per drag state, by two rows, with horizontal
        // above vertical; a 90 by 40 image gives cells of 30 by 20.
        int sw = sliderView.getWidth() / 3;
        int shh = sliderView.getHeight() / 2;
        // A missing scrollbar_hideable property defaults to true.
        return new FixedScrollBarLayoutConfig(viewSpec.parseBounds(properties.getString("padding")),
                viewSpec.parseSize(properties.getString("minimum")), viewSpec.getScrollStyle(), properties.getBoolean("scrollbar_hideable", true),
                viewSpec.createBackground(backgroundView, properties.getString("scrollbar_view_h"), 0, 0 * hh, w, hh),
                viewSpec.createBackground(backgroundView, properties.getString("scrollbar_view_v"), 0, 1 * hh, w, hh),
                viewSpec.createBackground(sliderView, properties.getString("scrollbar_slider_view_h"), 0 * sw, 0 * shh, sw, shh),
                viewSpec.createBackground(sliderView, properties.getString("scrollbar_slider_view_h"), 1 * sw, 0 * shh, sw, shh),
                viewSpec.createBackground(sliderView, properties.getString("scrollbar_slider_view_h"), 2 * sw, 0 * shh, sw, shh),
                viewSpec.createBackground(sliderView, properties.getString("scrollbar_slider_view_v"), 0 * sw, 1 * shh, sw, shh),
                viewSpec.createBackground(sliderView, properties.getString("scrollbar_slider_view_v"), 1 * sw, 1 * shh, sw, shh),
                viewSpec.createBackground(sliderView, properties.getString("scrollbar_slider_view_v"), 2 * sw, 1 * shh, sw, shh));
    }

    @Override
    public final TextMetrics getRoot() {
        return FixedScrollBarLayout.TYPE;
    }

}
