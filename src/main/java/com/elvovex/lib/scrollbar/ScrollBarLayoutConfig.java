/*
 * Holds the settings ScrollBarLayout copies in its constructor, and builds them from properties, a
 * ViewSpecParser and two source images. create takes the whole background image and one row of
 * three slider cells, one per scroll state. Each picture is used unrotated for the vertical bar
 * and wrapped in a RotatedImage turned 90 degrees for the horizontal bar. getRoot returns
 * ScrollBarLayout.TYPE, tying the config to the key the layout looks up.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.display.transform.RotatedImage;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Rotation;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;

/**
 * Configuration for {@link ScrollBarLayout}.
 *
 */
public class ScrollBarLayoutConfig implements KeypadProvider {

    /**
     * Package-private so ScrollBarLayout can read each field directly.
     */
    Insets padding;
    Dimension minimum;
    Tickable viewFactory;
    /**
     * Default visibility used by ScrollBarLayout.isVisible when the component has no snapping
     * value; it is not the edge choice made by setHideable.
     */
    boolean hideable;
    Picture horizontalBackground;
    Picture verticalBackground;
    Picture horizontalSlider0;
    Picture horizontalSlider1;
    Picture horizontalSlider2;
    Picture verticalSlider0;
    Picture verticalSlider1;
    Picture verticalSlider2;

    public ScrollBarLayoutConfig(Insets padding, Dimension minimum, Tickable viewFactory, boolean hideable, Picture horizontalBackground, Picture verticalBackground, Picture horizontalSlider0, Picture horizontalSlider1, Picture horizontalSlider2, Picture verticalSlider0, Picture verticalSlider1, Picture verticalSlider2) {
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

    public static ScrollBarLayoutConfig create(ViewSpecParser viewSpec, TypedProperties properties, Scalable backgroundView, Scalable sliderView) {
        int w = backgroundView.getWidth();
        int h = backgroundView.getHeight();
        // The slider image holds three equal columns, one per scroll state, so a 60-pixel-wide
        // image gives 20-pixel cells, and any leftover columns on the right go unused.
        int sw = sliderView.getWidth() / 3;
        int sh = sliderView.getHeight();
        // A missing scrollbar_hideable property defaults to true. The first two pictures are the
        // horizontal and vertical backgrounds, both cut from the same full region of the
        // background image.
        return new ScrollBarLayoutConfig(viewSpec.parseBounds(properties.getString("padding")), viewSpec.parseSize(properties.getString("minimum")), viewSpec.getScrollStyle(), properties.getBoolean("scrollbar_hideable", true),
                new RotatedImage(viewSpec.createBackground(backgroundView, properties.getString("scrollbar_background_view"), 0, 0, w, h), Rotation.DEG_090), viewSpec.createBackground(backgroundView, properties.getString("scrollbar_background_view"), 0, 0, w, h),
                new RotatedImage(viewSpec.createBackground(sliderView, properties.getString("scrollbar_foreground_view"), 0 * sw, 0, sw, sh), Rotation.DEG_090), new RotatedImage(viewSpec.createBackground(sliderView, properties.getString("scrollbar_foreground_view"), 1 * sw, 0, sw, sh), Rotation.DEG_090), new RotatedImage(viewSpec.createBackground(sliderView, properties.getString("scrollbar_foreground_view"), 2 * sw, 0, sw, sh), Rotation.DEG_090),
                viewSpec.createBackground(sliderView, properties.getString("scrollbar_foreground_view"), 0 * sw, 0, sw, sh), viewSpec.createBackground(sliderView, properties.getString("scrollbar_foreground_view"), 1 * sw, 0, sw, sh), viewSpec.createBackground(sliderView, properties.getString("scrollbar_foreground_view"), 2 * sw, 0, sw, sh));
    }

    @Override
    public final TextMetrics getRoot() {
        return ScrollBarLayout.TYPE;
    }

}
