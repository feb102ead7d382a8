/*
 * An ExtendedCompositeView exposing position and size getters; Clock extends it without adding
 * anything.
 */
package com.elvovex.lib.ui.event.handler;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Timer extends ExtendedCompositeView {

  public int getX();
  
  public int getY();

  public int getWidth();
  
  public int getHeight();
}
