package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * Reports an int size and can be reset.
 */
public interface Node2 extends HitTestView {

  /**
   * Nothing here ties the size to any count of elements.
   */
  public int getSize();

  /**
   * Reset takes no argument; what state it restores is left to implementers.
   */
  public void reset();
}
