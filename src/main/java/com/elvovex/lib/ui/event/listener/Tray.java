package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * Text by index range, plus row, column and capacity counts.
 */
public interface Tray extends HitTestView {

  /**
   * Takes a start and end index; their order and bounds are not fixed here.
   */
  public String getText(int start, int end);
  
  // clear
  
  public void clear();

  // getter
  
  public int getRows();
  
  /**
   * Rows, columns and capacity are separate values with no relation fixed by this contract.
   */
  public int getColumns();

  /**
   * Capacity is reported apart from rows and columns.
   */
  public int getCapacity();
  
}
