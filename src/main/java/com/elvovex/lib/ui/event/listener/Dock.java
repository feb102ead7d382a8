package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.ListView;

/**
 * A list view whose sole extra operation is update.
 */
public interface Dock extends ListView {

  /**
   * Takes no input and returns nothing.
   */
  public void update();
  
}
