/*
 * Receives the outcome of the account screen: accepted or cancelled.
 */
package com.elvovex.lib.account.avatar;

public interface ActionListener {
  
  public void accept();
  
  public void cancel();
  
}
