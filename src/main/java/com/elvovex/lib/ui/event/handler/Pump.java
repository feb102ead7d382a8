/*
 * A Field with one added operation, pump, whose effect implementers define.
 */
package com.elvovex.lib.ui.event.handler;

import com.elvovex.lib.ui.widget.Field;

public interface Pump extends Field {

  public void pump();
  
}
