/*
 * A ButtonView exposing a content offset as an int; Crank and Pedal extend it.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.ButtonView;

public interface Lever extends ButtonView {

  // get position
  
  public int getContentOffset();

}
