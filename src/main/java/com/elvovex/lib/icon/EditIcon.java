package com.elvovex.lib.icon;

import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Wraps a single scalable icon image.
 */
public class EditIcon {
  
  private Scalable icon;
  
  public EditIcon() {
    // Every instance must be given an image, so the no-argument constructor always throws.
    throw new RuntimeException("Default icon not available.");
  }
  
  /**
   * The image is stored as given, with no null check.
   */
  public EditIcon(Scalable icon) {
    this.icon = icon;
  }
  
  /**
   * Returns the icon.
   */
  public Scalable getIcon() {
    return icon;
  }

}
