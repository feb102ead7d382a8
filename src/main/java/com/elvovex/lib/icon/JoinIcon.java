package com.elvovex.lib.icon;

import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Wraps a single scalable icon image.
 */
public class JoinIcon {
  
  private Scalable icon;
  
  public JoinIcon() {
    // Every instance must be given an image, so the no-argument constructor always throws.
    throw new RuntimeException("Default icon not available.");
  }
  
  /**
   * The image is stored as given, with no null check.
   */
  public JoinIcon(Scalable icon) {
    this.icon = icon;
  }
  
  /**
   * Returns the icon.
   */
  public Scalable getIcon() {
    return icon;
  }

}
