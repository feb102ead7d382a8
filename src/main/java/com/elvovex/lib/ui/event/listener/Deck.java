package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.CheckBoxView;

/**
 * A check box view with five parts and a clearState operation.
 */
public interface Deck extends CheckBoxView {

  /**
   * Wire is a RootControl, and Cable is a Cursor and so a Reader.
   */
  public Wire getPopupStyle();
  
  public Pin getContentStyle();
  
  public Cable getBorderStyle();
  
  public Card getPeerStyle();
  
  /**
   * Chip and Pin both offer reset.
   */
  public Chip getItemStyle();
  
  /**
   * Takes no input and returns nothing.
   */
  public void clearState();
}
