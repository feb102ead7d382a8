package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * Declares only fire; repeated calls are left to implementers.
 */
public interface Hook extends HitTestView {

  /**
   * Takes no input and returns nothing.
   */
  public void fire();

}
