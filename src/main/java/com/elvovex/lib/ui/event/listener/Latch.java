package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.ScrollListView;

/**
 * A scroll list view whose sole extra operation is fire.
 */
public interface Latch extends ScrollListView {

  /**
   * Takes no input and returns nothing.
   */
  public void fire();
  
}
