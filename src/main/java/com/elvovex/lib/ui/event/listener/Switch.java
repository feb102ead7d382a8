package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.ButtonView;

/**
 * A button view giving a Relay for a flag and a Socket.
 */
public interface Switch extends ButtonView {

  // get relay
  
  public Relay getRelay(boolean enabled);
  
  /**
   * Socket is a Field whose sole extra operation is update.
   */
  public Socket getSocket();

}
