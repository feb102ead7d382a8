package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * Link text by point, plus the link colors for the normal, rollover and pressed states.
 */
public interface Tray extends HitTestView {

  /**
   * Returns the link at the given point, or null.
   */
  public String getTextAt(int x, int y);
  
  // reset
  
  public void reset();

  // getter
  
  public int getNormalIndex();
  
  public int getRolloverIndex();

  public int getPressedIndex();
  
}
