/*
 * Holds a Scalable icon that is given at construction.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

public class IconBase  {

  private Scalable icon;

  public IconBase() {
    // There is no fallback icon, so this constructor always fails.
    throw new RuntimeException("Default icon not available.");
  }

  public IconBase(Scalable icon) {
    this.icon = icon;
  }

  public Scalable getIcon() {
    return icon;
  }

}
