/*
 * Sheet side of a Menu: a GridBoard built from the application context cast to ViewSpecParser,
 * keeping its owning menu.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.event.listener.Sheet;

public class MenuGrid extends GridBoard implements Sheet {

  final Menu owner;
  
  public MenuGrid(Menu menu) {
    super((ViewSpecParser)AppContextHolder.getContext());
    owner = menu;
  }
  
}
