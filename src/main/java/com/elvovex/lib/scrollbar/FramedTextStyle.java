/*
 * Carries everything FramedText copies in its constructor: the padding, the minimum size, the nine
 * frame pictures in top-left to bottom-right order, and the font, colour, justification, font
 * padding and gap for the title text. create builds one from a property set by converting each
 * string through the ViewSpecParser. getRoot returns FramedText.styleKey, the key FramedText uses
 * to fetch this style. The fields are package-private so FramedText reads them directly.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

/**
 * Skin implementation for a framed text style.
 */
public class FramedTextStyle implements KeypadProvider {
    
    // spec
    Insets padding;
    Dimension minimum;  // minimal size as specified
    /**
     * FramedText reads the size of this picture and of viewBottomRight to set the edge widths and
     * heights; the other pictures only get stretched.
     */
    Picture viewTopLeft;
    /**
     * FramedText draws this picture in one piece when there is no text, or in two pieces around
     * the text.
     */
    Picture viewTopCenter;
    Picture viewTopRight;
    Picture viewMiddleLeft;
    Picture viewMiddleCenter;
    Picture viewMiddleRight;
    Picture viewBottomLeft;
    Picture viewBottomCenter;
    Picture viewBottomRight;
    TextLayout font;
    int fontColor;
    /**
     * FramedText handles only POPULAR, POPULAR_OPPOSITE and CENTRED; any other value throws when
     * text is painted.
     */
    Alignment fontJustify;
    /**
     * FramedText reads the left, top and right values of these insets when it positions the text.
     */
    Insets fontPadding;
    /**
     * Its value is the space FramedText leaves between the text and the banner on each side.
     */
    Indent fontGapping;

    // constructor
    
    public FramedTextStyle(Insets padding, Dimension minimal, 
            Picture viewTopLeft, Picture viewTopCenter, Picture viewTopRight, 
            Picture viewMiddleLeft, Picture viewMiddleCenter, Picture viewMiddleRight, 
            Picture viewBottomLeft, Picture viewBottomCenter, Picture viewBottomRight, 
            TextLayout font, int fontColor, Alignment fontJustify, Insets fontPadding, Indent fontGapping) {
		this.padding = padding;
		this.minimum = minimal;
		this.viewTopLeft = viewTopLeft;
		this.viewTopCenter = viewTopCenter;
		this.viewTopRight = viewTopRight;
		this.viewMiddleLeft = viewMiddleLeft;
		this.viewMiddleCenter = viewMiddleCenter;
		this.viewMiddleRight = viewMiddleRight;
		this.viewBottomLeft = viewBottomLeft;
		this.viewBottomCenter = viewBottomCenter;
		this.viewBottomRight = viewBottomRight;
		this.font = font;
		this.fontColor = fontColor;
		this.fontJustify = fontJustify;
		this.fontPadding = fontPadding;
		this.fontGapping = fontGapping;
	}

    // factory method
    
    public static FramedTextStyle create(ViewSpecParser parser, TypedProperties props, Scalable scalable) {
        // The keys view_tl through view_br map in order onto the nine picture arguments. The font
        // is built from two properties, and font_padding goes through the same parseBounds as
        // padding.
        FramedTextStyle result =
            new FramedTextStyle( 
                parser.parseBounds(props.getString("padding")),
                parser.parseSize(props.getString("minimum")),
                parser.createBackground(scalable, props.getString("view_tl")),
                parser.createBackground(scalable, props.getString("view_tc")),
                parser.createBackground(scalable, props.getString("view_tr")),
                parser.createBackground(scalable, props.getString("view_ml")),
                parser.createBackground(scalable, props.getString("view_mc")),
                parser.createBackground(scalable, props.getString("view_mr")),
                parser.createBackground(scalable, props.getString("view_bl")),
                parser.createBackground(scalable, props.getString("view_bc")),
                parser.createBackground(scalable, props.getString("view_br")),
                parser.createFont(props.getString("font"), props.getString("font_style")),
                parser.parseColor(props.getString("font_color")),
                parser.parseJustify(props.getString("font_justify")),
                parser.parseBounds(props.getString("font_padding")),
                parser.parseSpacing(props.getString("font_gapping")));
        return result;
    }

    @Override
    public final TextMetrics getRoot() {
        return FramedText.styleKey;
    }
        
}
