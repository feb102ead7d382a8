package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.ScrollListView;

/**
 * A scroll list view whose sole extra operation is onClicked.
 */
public interface Gear extends ScrollListView {

  /**
   * Takes no argument, so any direction or amount is fixed by the implementation.
   */
  public void onClicked();
  
}
