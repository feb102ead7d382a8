/*
 * Adds a point test and position and size getters; Pulse and Ticker extend it unchanged.
 */
package com.elvovex.lib.ui.event.handler;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Counter extends ExtendedCompositeView {

  public boolean contains(int x, int y);

  public int getX();
  
  public int getY();

  public int getWidth();
  
  public int getHeight();
}
