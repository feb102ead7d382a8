/*
 * Holds no settings. getRoot returns Menu.KEY, the key Menu's parser constructor casts to this
 * type.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

public class MenuFactory implements KeypadProvider {

  public static MenuFactory create(ViewSpecParser parser) {
    return new MenuFactory();
  }

  @Override
  public final TextMetrics getRoot() {
    return Menu.KEY;
  }
  
}
