package com.elvovex.lib.icon;

import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Wraps a single scalable icon image.
 */
public class BannerIcon {
  
  private Scalable icon;
  
  public BannerIcon() {
    // Every instance must be given an image, so the no-argument constructor always throws.
    throw new RuntimeException("Default icon not available.");
  }
  
  /**
   * The image is stored as given, with no null check.
   */
  public BannerIcon(Scalable icon) {
    this.icon = icon;
  }
  
  /**
   * Returns the icon.
   */
  public Scalable getIcon() {
    return icon;
  }

}
