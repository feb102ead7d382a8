/*
 * ControllerCallbackAdapter calls enter on page entry and leave on page exit.
 */
package com.elvovex.lib.account.avatar;

public interface StateListener {
  
  public void enter();
  
  public void leave();
  
}
