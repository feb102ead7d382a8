/*
 * Builds no state of its own; getRoot returns GridBoard.KEY, the key GridBoard's parser
 * constructor casts to this type.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

public class GridBoardFactory implements KeypadProvider  {

  public static GridBoardFactory create(ViewSpecParser parser) {
    return new GridBoardFactory();
  }

  @Override
  public final TextMetrics getRoot() {
    return GridBoard.KEY;
  }
  
}
