/*
 * Holds seven pictures cut side by side from one "visuals" image, together with a size parsed from
 * "minimum" and the parser's getTextAlignment value. create divides the scalable's width into
 * seven equal slices by integer division, and each slice spans the full height. getRoot returns
 * OptionView.DEFAULT_STYLE, not a key of this class.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

public class VisualStrip implements KeypadProvider {

  /**
   * Parsed from the "minimum" property string by parseSize.
   */
  Dimension layout;
  /**
   * Filled from parser.getTextAlignment() in create.
   */
  Sound2 context;
  Picture minimumVisual;
  Picture firstVisual;
  Picture secondVisual;
  Picture thirdVisual;
  Picture fourthVisual;
  Picture fifthVisual;
  Picture sixthVisual;
  
  public VisualStrip(Dimension layout, Sound2 context, Picture minimumVisual, Picture firstVisual, Picture secondVisual, Picture thirdVisual, Picture fourthVisual, Picture fifthVisual, Picture sixthVisual) {
    this.layout = layout;
    this.context = context;
    this.minimumVisual = minimumVisual;
    this.firstVisual = firstVisual;
    this.secondVisual = secondVisual;
    this.thirdVisual = thirdVisual;
    this.fourthVisual = fourthVisual;
    this.fifthVisual = fifthVisual;
    this.sixthVisual = sixthVisual;
  }
  
  public static VisualStrip create(ViewSpecParser parser, TypedProperties properties, Scalable scalable) {
    // Integer division: a width of 700 gives 100-pixel slices starting at 0, 100 and so on up to
    // 600. A width of 705 also gives 100, which leaves the last 5 pixels unused.
    int part = scalable.getWidth() / 7;
    int height = scalable.getHeight();
    // The pictures are passed in slice order, leftmost first, from minimumVisual to sixthVisual.
    return new VisualStrip(
        parser.parseSize(properties.getString("minimum")),
        parser.getTextAlignment(),
        parser.createBackground(scalable, properties.getString("visuals"), part * 0, 0, part, height),
        parser.createBackground(scalable, properties.getString("visuals"), part * 1, 0, part, height),
        parser.createBackground(scalable, properties.getString("visuals"), part * 2, 0, part, height),
        parser.createBackground(scalable, properties.getString("visuals"), part * 3, 0, part, height),
        parser.createBackground(scalable, properties.getString("visuals"), part * 4, 0, part, height),
        parser.createBackground(scalable, properties.getString("visuals"), part * 5, 0, part, height),
        parser.createBackground(scalable, properties.getString("visuals"), part * 6, 0, part, height));
  }

  @Override
  public final TextMetrics getRoot() {
    return OptionView.DEFAULT_STYLE;
  }
  
}
