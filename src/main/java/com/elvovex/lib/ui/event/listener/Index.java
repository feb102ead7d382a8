/*
 * A MenuView that adds a font width query; Branch and Key extend it unchanged.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.MenuView;

public interface Index extends MenuView {
  
  public int getFontWidth();
  
}
