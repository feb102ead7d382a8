/*
 * Receives a user name through its single callback method.
 */
package com.elvovex.lib.account.avatar;

public interface AccountContext {

  public void onUserName(String userName);
  
}
