/*
 * Holds one Scalable icon; the no-argument constructor always throws, so an icon must be supplied.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

public class SmallIconHolder {
  
  private Scalable icon;
  
  public SmallIconHolder() {
    throw new RuntimeException("Default icon not available.");
  }
  
  public SmallIconHolder(Scalable icon) {
    this.icon = icon;
  }
  
  public Scalable getIcon() {
    return icon;
  }
}
