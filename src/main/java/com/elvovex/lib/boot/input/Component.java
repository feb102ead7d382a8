package com.elvovex.lib.boot.input;

/**
 * Common interface for input method sub-components (e.g. indicator, cursor, etc. of a mouse).
 *  
 */
public interface Component {
  
  /**
   * Updates the state of this component.
   * @param pressed
   * @param focused
   * @param x
   * @param y
   */
  public void update(boolean pressed, boolean focused, int x, int y);
  
  /**
   * Update our scale property (to help us scale our graphics).
   * @param scale
   */
  public void setScale(float scale);

}
