/*
 * An ExtendedCompositeView that adds a point test, a reset, bounds getters and a visibility flag;
 * Cursor and Sequence extend it without additions.
 */
package com.elvovex.lib.ui.event.handler;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Reader extends ExtendedCompositeView {

  public boolean contains(int x, int y); 
  
  // reset
  
  public void reset();

  // getter
  
  public int getX();
  
  public int getY();

  public int getWidth();
  
  public int getHeight();
  
  public boolean isVisible();
}
