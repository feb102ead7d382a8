package com.elvovex.lib.account.avatar;

/**
 * Visibility callbacks for a screen.
 */
public interface ScreenListener2 {
  
  public void show();
  
  public void hide();
  
}
