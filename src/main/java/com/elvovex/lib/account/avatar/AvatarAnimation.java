package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Holds the image strip of the animated avatar timer.
 */
public class AvatarAnimation {

  private Scalable icon;

  public AvatarAnimation(Scalable icon) {
    this.icon = icon;
  }

  public Scalable getIcon() {
    return icon;
  }
}
