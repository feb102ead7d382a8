/*
 * Book side of a Menu: a PopupInputKnob built from the application context cast to ViewSpecParser,
 * with a fixed preferred width of 180.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.event.listener.Book;

public class MenuArrow extends PopupInputKnob implements Book {

  final Menu owner;
  
  public MenuArrow(Menu menu) {
    super((ViewSpecParser)AppContextHolder.getContext());
    owner = menu;
  }
  
  @Override
  public int getPreferredWidth() {
    return 180;
  }
  
}
