/*
 * Holds a label's skin settings: padding, minimum size, font with color and two justifications,
 * and a background picture with its placement. create reads each setting from typed properties
 * under fixed string keys and converts it through the given ViewSpecParser; the Scalable is used
 * only for the background. getRoot reports LabelPainter.TYPE as the root metrics.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

/**
 * This class holds all the skin-properties of a label.
 */
public class TextStyle implements KeypadProvider {
  
  /**
   * Package-visible with no setters; in the code shown, only the constructor assigns these fields.
   */
  Insets padding;
  Dimension minimum;
  
  TextLayout font;
  int fontColor;
  Alignment justifyX;
  Alignment justifyY; 

  Picture view;
  Anchor viewPlacing;

  /** Sets the skin settings for this theme. */
  public TextStyle(Insets padding, Dimension minimum, TextLayout font, int fontColor, Alignment justifyX, Alignment justifyY, Picture view, Anchor viewPlacing) {
    this.padding = padding;
    this.minimum = minimum;

    this.font = font;
    this.fontColor = fontColor;
    this.justifyX = justifyX;
    this.justifyY = justifyY;
    
    this.view = view;
    this.viewPlacing = viewPlacing;
  }
  
  /**
   * Each parser call turns one string property into its typed value; both justify settings use
   * parseJustify, and only the background receives the Scalable.
   */
  public static TextStyle create(ViewSpecParser parser, TypedProperties properties, Scalable scalable) {
    return new TextStyle(
          parser.parseBounds(properties.getString("padding")),
          parser.parseSize(properties.getString("minimum")),
          
          parser.createFont(properties.getString("font"), properties.getString("font_style")),
          parser.parseColor(properties.getString("font_color")),
          parser.parseJustify(properties.getString("font_justify_x")),
          parser.parseJustify(properties.getString("font_justify_y")),

          parser.createBackground(scalable, properties.getString("view")),
          parser.parsePlacement(properties.getString("view_placing")));
  }

  /** Returns the root metrics that defines this theme. */
  @Override
  public final TextMetrics getRoot() {
    // Every instance returns the same shared LabelPainter.TYPE, whatever its settings.
    return LabelPainter.TYPE;
  }

}
