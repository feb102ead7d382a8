/*
 * Callback contract that delivers one message string per onMessage call.
 */
package com.elvovex.lib.clan.ui;

public interface MessageListener {

  public void onMessage(String message);
  
}
