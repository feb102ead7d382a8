/*
 * Callback contract with one no-argument notification, taken by TeamLoader.setReadyListener.
 */
package com.elvovex.lib.clan.ui;

public interface ReadyListener {

  public void onReady();
  
}
