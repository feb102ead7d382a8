/*
 * A Field that exposes a Pump and a Valve along with its own position and size.
 */
package com.elvovex.lib.ui.event.handler;

import com.elvovex.lib.ui.widget.Field;

public interface Motor extends Field {

  // getter
  
  public Pump getPump();
  
  public Valve getValve();

  public int getX();
  
  public int getY();

  public int getWidth();
  
  public int getHeight();
}
