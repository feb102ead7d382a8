package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Holds a required icon; the no-arg constructor always throws.
 */
public class IconHolder3 {

  private Scalable icon;

  public IconHolder3() {
    throw new RuntimeException("Default icon not available."); 
  }

  public IconHolder3(Scalable flag) {
    this.icon = flag;
  }

  public Scalable getIcon() {
    return this.icon;
  }
  
}
