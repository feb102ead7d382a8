package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * Reports its click delay and can be released.
 */
public interface ButtonModel extends HitTestView {

  /**
   * Nothing here ties the size to any count of elements.
   */
  public int getClickDelay();

  /**
   * Reset takes no argument; what state it restores is left to implementers.
   */
  public void release();
}
