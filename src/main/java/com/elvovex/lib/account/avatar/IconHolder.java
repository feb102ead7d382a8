/*
 * Keeps the icon passed to its one constructor and returns it from getIcon.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Holds a required icon.
 */
public class IconHolder {

  private Scalable icon;

  public IconHolder(Scalable icon) {
    this.icon = icon;
  }

  public Scalable getIcon() {
    return icon;
  }
}
