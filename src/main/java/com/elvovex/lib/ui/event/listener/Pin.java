package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

/**
 * Declares only reset.
 */
public interface Pin extends ExtendedCompositeView {

  // retract pin
  
  public void reset();
}
