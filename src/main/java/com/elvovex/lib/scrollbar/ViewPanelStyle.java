/*
 * Holds the padding, minimum size and picture that ViewPanel copies in its constructor. create
 * reads them from a property set through a ViewSpecParser. getRoot returns ViewPanel.styleKey, the
 * key under which ViewPanel fetches this style. The fields are package-private so ViewPanel reads
 * them directly.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

/**
 * Style for a view for a panel.
 */
public class ViewPanelStyle implements KeypadProvider {
    
    // spec
    Insets padding;
    Dimension minimum;  // minimal size as specified
    Picture view;

    // constructor
    
    public ViewPanelStyle(Insets padding, Dimension minimum, Picture view) {
		this.padding = padding;
		this.minimum = minimum;
		this.view = view;
	}

    // factory method
    
    public static ViewPanelStyle create(ViewSpecParser parser, TypedProperties props, Scalable scalable) {
        // Converts the "padding", "minimum" and "view" property strings into insets, a size and a
        // background picture built with the given Scalable.
        ViewPanelStyle result =
            new ViewPanelStyle( 
                parser.parseBounds(props.getString("padding")),
                parser.parseSize(props.getString("minimum")),
                parser.createBackground(scalable, props.getString("view")));
        return result;
    }

    @Override
    public final TextMetrics getRoot() {
        return ViewPanel.styleKey;
    }
        
}
