package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.CheckBoxView;

/**
 * A check box view exposing a Slot and a Socket2.
 */
public interface Bay extends CheckBoxView {

  // getters
  
  public Slot getSlot();
  
  /**
   * Returns Socket2, a HitTestView, not the Field type Socket.
   */
  public Socket2 getSecondSocket();
  
}
