/*
 * Holds the parsed look of a panel: a transition factory, a panel picture, padding, a minimum
 * size, a maximum limit and one more picture. The static create method reads string properties and
 * turns each one into its type through a ViewSpecParser. The fields are package-private and are
 * set only by the constructor, and getRoot hands back SimpleTitleBar.KEY.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.ui.media.Picture;

public class PanelStyle implements KeypadProvider {
    AnimationFactory transition;
    Picture panel;
    Insets padding;
    Dimension minimum;
    SizeLimit maximum;
    Picture extra;

    public PanelStyle(AnimationFactory transition, Picture panel, Insets padding, Dimension minimum, SizeLimit maximum, Picture extra) {
        this.transition = transition;
        this.panel = panel;
        this.padding = padding;
        this.minimum = minimum;
        this.maximum = maximum;
        this.extra = extra;
    }

    /**
     * Reads the keys transition, panel, panel_padding, panel_minimum and panel_maximum, each
     * through its own parser method. The last picture comes from the parser's default background,
     * not from a property.
     */
    public static PanelStyle create(ViewSpecParser parser, TypedProperties props, Scalable gra) {
        return new PanelStyle(
                parser.parseTransition(props.getString("transition")),
                parser.createBackground(gra, props.getString("panel")),
                parser.parseBounds(props.getString("panel_padding")),
                parser.parseSize(props.getString("panel_minimum")),
                parser.parsePoint(props.getString("panel_maximum")),
                parser.getDefaultBackground());
    }

    /**
     * Returns the key of SimpleTitleBar rather than a key of this class's own.
     */
    @Override
    public final TextMetrics getRoot() {
        return SimpleTitleBar.KEY;
    }
}
