package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.CheckBoxView;

/**
 * A check box view with five parts and a shuffle operation.
 */
public interface Deck extends CheckBoxView {

  /**
   * Wire is a RootControl, and Cable is a Cursor and so a Reader.
   */
  public Wire getWire();
  
  public Pin getPin();
  
  public Cable getCable();
  
  public Card getCard();
  
  /**
   * Chip offers lock; Pin offers retract.
   */
  public Chip getChip();
  
  /**
   * Takes no input and returns nothing.
   */
  public void shuffle();
}
