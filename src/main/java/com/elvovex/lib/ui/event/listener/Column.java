package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.SliderView;

/**
 * A slider view exposing a Cell and a Row, and it is notified of presses.
 */
public interface Column extends SliderView {  

  // getters
  
  public Cell getCell();
  
  /**
   * Row is a Table, so it also exposes a Sheet and a Book.
   */
  public Row getRow();
  
  /**
   * Reset
   */
  public void notifyPressed();
  
}
