/*
 * A ButtonView that exposes three parts: a Port, a Jack and a Plug.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.ButtonView;

public interface Router extends ButtonView {

  public Port getPort();
  
  public Jack getJack();
  
  public Plug getPlug();
  
}
