package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.ui.media.Picture;

/** Icon to be displayed.
 */
public class Icon {

  private Picture icon;
  
  /**
   * The no-argument constructor always throws, so every icon must be built from a scalable.
   */
  public Icon() {
    throw new RuntimeException("Default icon not available.");
  }

  /** Constructor for the icon intended for display.
   */
  public Icon(Scalable scalable) {
    this.icon = scalable;
  }

  /** Getter method of this icon to be displayed.
   */
  public Picture getIcon() {
    return icon;
  }

}
