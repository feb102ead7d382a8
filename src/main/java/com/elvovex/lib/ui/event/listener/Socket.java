package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.widget.Field;

/**
 * A Field with an update operation.
 */
public interface Socket extends Field {

  /**
   * Takes no input and returns nothing.
   */
  public void update();
  
}
