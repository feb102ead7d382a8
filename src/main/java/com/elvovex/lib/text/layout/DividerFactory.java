/*
 * Holds the two pictures and two insets that Divider copies in its constructor. create builds them
 * from four property strings. getRoot returns Divider.KEY, which ties this factory to the key that
 * Divider uses when it asks the parser for its settings.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

public class DividerFactory implements KeypadProvider {

  /**
   * Package-private so that Divider's constructor can read the fields directly.
   */
  Picture horizontalLine;
  Insets horizontalInsets;
  Picture verticalLine;
  Insets verticalInsets;
  
  public DividerFactory(Picture horizontalLine, Insets horizontalInsets, Picture verticalLine, Insets verticalInsets) {
    this.horizontalLine = horizontalLine;
    this.horizontalInsets = horizontalInsets;
    this.verticalLine = verticalLine;
    this.verticalInsets = verticalInsets;
  }
  
  public static DividerFactory create(ViewSpecParser parser, TypedProperties properties, Scalable scalable) {
    // The pictures come from createBackground on the scalable with the "view_horizontal" and
    // "view_vertical" strings, and the insets from parseBounds on the matching "_padding" strings.
    return new DividerFactory(
        parser.createBackground(scalable, properties.getString("view_horizontal")),
        parser.parseBounds(properties.getString("view_horizontal_padding")),
        parser.createBackground(scalable, properties.getString("view_vertical")),
        parser.parseBounds(properties.getString("view_vertical_padding")));
  }

  @Override
  public final TextMetrics getRoot() {
    return Divider.KEY;
  }
  
}
