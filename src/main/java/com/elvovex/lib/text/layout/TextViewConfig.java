/*
 * Holds the styling values a TextView copies in its constructor; the fields are package-private
 * and read directly there, and a concrete subclass must also implement KeypadProvider. Several
 * names differ from the TextView field they feed, so the mapping follows the assignments in
 * TextView's constructor.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.ui.media.Picture;

/**
 * Configuration for a {@link TextView}.
 */
abstract class TextViewConfig implements KeypadProvider {
    
    Insets formatter;
    Dimension bounds;
    /**
     * boxModel becomes caretShape, the state given to the resource loader on lock; topBorder,
     * rightBorder and bottomBorder become the plain caret and the left and right direction carets.
     */
    Tickable boxModel;
    Picture topBorder;
    Picture rightBorder;
    Picture bottomBorder;
    /**
     * Becomes the view's main font, used for measuring, hit-testing and drawing the text.
     */
    TextLayout borderColor;
    /**
     * borderWidth, leftWidth, borderWidth2, borderWidth3 and borderWidth4 fill borderWidths 0 to 4
     * in that order, and paint uses the chosen slot as the text and caret color.
     */
    int borderWidth;
    /**
     * leftBorder, background1, background2 and background3 fill backgrounds 0 to 3; leftBorder
     * also sets the view's minimum preferred width and height.
     */
    Picture leftBorder;
    int leftWidth;
    Picture background1;
    int borderWidth2;
    Picture background2;
    int borderWidth3;
    Picture background3;
    int borderWidth4;
    /**
     * Drawn as the background while the model is disabled; TextView.reset replaces it with an
     * empty drawable.
     */
    Picture cursorAnchor;
    int lineSpacing;
    int lineHeight;
    TextLayout hintFont;
    int hintIndex;
    AnimationFactory renderer;
    Picture selectionBox;
    Insets insets;
    Dimension sizeBounds;
    SizeLimit textBounds;
    Insets viewportBounds;
    Dimension hintBounds;
    TextLayout hintFormat;
    int hintLayout;
    TextLayout hintColor; 
    int hintWidth;

    protected TextViewConfig(Insets formatter, Dimension bounds, Tickable boxModel, Picture topBorder, Picture rightBorder, Picture bottomBorder, TextLayout borderColor, int borderWidth, Picture leftBorder, int leftWidth,
                             Picture background1, int borderWidth2, Picture background2, int borderWidth3, Picture background3, int borderWidth4, Picture cursorAnchor, int lineSpacing, int lineHeight,
                             TextLayout hintFont, int hintIndex, AnimationFactory renderer, Picture selectionBox, Insets insets, Dimension sizeBounds, SizeLimit textBounds,
                             Insets viewportBounds, Dimension hintBounds, TextLayout hintFormat, int hintLayout, TextLayout hintColor, int hintWidth) {
        this.formatter = formatter;
        this.bounds = bounds;
    	this.boxModel = boxModel;
    	this.topBorder = topBorder;
    	this.rightBorder = rightBorder;
    	this.bottomBorder = bottomBorder;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    	this.leftBorder = leftBorder;
    	this.leftWidth = leftWidth;
        this.background1 = background1;
        this.borderWidth2 = borderWidth2;
        this.background2 = background2;
        this.borderWidth3 = borderWidth3;
        this.background3 = background3;
        this.borderWidth4 = borderWidth4;
        this.cursorAnchor = cursorAnchor;
        this.lineSpacing = lineSpacing;
        this.lineHeight = lineHeight; 
        this.hintFont = hintFont;
        this.hintIndex = hintIndex;
        this.renderer = renderer;
        this.selectionBox = selectionBox;
        this.insets = insets;
        this.sizeBounds = sizeBounds;
        this.textBounds = textBounds;
        this.viewportBounds = viewportBounds;
        this.hintBounds = hintBounds;
        this.hintFormat = hintFormat;
        this.hintLayout = hintLayout;
        this.hintColor = hintColor;
        this.hintWidth = hintWidth;
    }
    
}
