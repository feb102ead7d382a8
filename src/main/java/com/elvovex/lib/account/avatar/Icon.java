/*
 * Holds the scaled image of an avatar.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

/**
 * An Avatar.
 */
public class Icon {

  private Scalable image;

  public Icon() {
    // Always throws, so an Icon can only be built with an image.
    throw new RuntimeException("Default icon not available.");
  }

  public Icon(Scalable image) {
    this.image = image;
  }

  /**
   * Returns this icon's image.
   */
  public Scalable getImage() {
    return image;
  }
}
