package com.elvovex.lib.account.avatar;

/**
 * Callback pair notified when something is shown or hidden.
 */
public interface VisibilityListener {
  
  public void show();
  
  public void hide();
  
}
