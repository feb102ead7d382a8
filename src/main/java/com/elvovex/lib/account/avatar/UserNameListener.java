/*
 * Callback interface with one method, which receives a selected name as a string.
 */
package com.elvovex.lib.account.avatar;

public interface UserNameListener {
  
  public void onNameSelected(String name);

}
