package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

/**
 * Declares only retract; nothing here extends it again.
 */
public interface Pin extends ExtendedCompositeView {

  // retract pin
  
  public void retract();
}
