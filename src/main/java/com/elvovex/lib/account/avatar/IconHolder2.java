package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Holds a required icon; the no-argument constructor always throws.
 */
public class IconHolder2 {
  
  private Scalable icon;
  
  public IconHolder2() {
    // Creating one without an icon is rejected.
    throw new RuntimeException("Default icon not available.");
  }
  
  public IconHolder2(Scalable icon) {
    this.icon = icon;
  }
  
  public Scalable getIcon() {
    return icon;
  }
}
