package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.CheckBoxView;

/**
 * A check box view exposing a Slot and a ToggleItemModel.
 */
public interface Bay extends CheckBoxView {

  // getters
  
  public Slot getSlot();
  
  /**
   * Returns ToggleItemModel, a HitTestView, not the Field type Socket.
   */
  public ToggleItemModel getSecondSocket();
  
}
