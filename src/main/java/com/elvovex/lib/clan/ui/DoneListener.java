/*
 * Callback contract with a single no-argument notification method, onDone.
 */
package com.elvovex.lib.clan.ui;

public interface DoneListener {

  public void onDone();
  
}
